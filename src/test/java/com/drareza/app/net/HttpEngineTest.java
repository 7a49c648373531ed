/*
 * Checks the network layer against a local StubServer. One test sends a captcha request through
 * HttpEngine and waits, using AppTest's waitUntil, until the observer fills a one-slot array. The
 * other test checks how UrlUtils.urlSplit reads a GET query.
 */
package com.drareza.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drareza.app.AppTest;
import com.drareza.app.bean.BaseModel;
import com.drareza.app.utils.UrlUtils;

import java.util.Collections;

import org.junit.Test;

import stubserver.StubServer;

public class HttpEngineTest extends AppTest {

    /** The interceptor's encData, decrypted by the server, gives back each field as the app passed it. */
    @Test
    public void serverReadsTheEncryptedFieldsBack() {
        // The number mixes a space, parentheses, a non-ASCII letter, '&', '=' and '%'. If any
        // escaping were lost or doubled on the way into the encrypted body, the server would store
        // a different phone and lastCaptcha would find nothing under this one.
        String phone = "+1 (202) 555-0100 é&x=y%";
        // A one-element array lets the anonymous observer hand its result to the test thread.
        // Success and failure both fill it, so waitUntil ends either way and a failure shows its
        // code and message in the assertEquals output.
        String[] answer = new String[1];
        HttpEngine.getCaptcha(phone, "1", "5", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                answer[0] = model.msg;
            }

            @Override
            public void onException(String message, int code) {
                answer[0] = code + " " + message;
            }
        });
        waitUntil(() -> answer[0] != null);
        assertEquals("The verification code has been sent", answer[0]);
        assertNotNull(StubServer.lastCaptcha(phone, "5"));
    }

    /** The interceptor reads a GET request's query pairs, skipping an empty "=" piece. */
    @Test
    public void getQuerySplitSkipsALoneEqualsSign() {
        // "token=t&=" splits into "token=t" and a lone "=", and only the first pair may come back
        // as an entry.
        assertEquals(Collections.singletonMap("token", "t"), UrlUtils.urlSplit(NetUrls.HOST + "order/payLog?token=t&="));
    }
}
