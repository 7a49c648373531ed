package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ForgetPsdActivityTest extends AppTest {

    private ForgetPsdActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 19: a reset captcha for an account of the server, then the new password with it. */
    @Test
    public void resetsPasswordWithTheTextedCaptcha() {
        activity = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        String phone = "2025550123";
        type(R.id.et_phone, phone);
        click(R.id.tv_get);
        waitForToast("The verification code has been sent");
        assertFalse(activity.findViewById(R.id.tv_get).isEnabled());
        String code = StubServer.lastCaptcha(phone, "3");
        assertNotNull(code);

        type(R.id.et_code, code);
        type(R.id.et_psd, "newsecret");
        click(R.id.tv_login);
        waitForToast("Password reset");
        assertTrue(activity.isFinishing());
        assertTrue(SharePreUtils.getPsdLogin());
    }

    /** The checks before any request, and the server's refusals shown as toasts. */
    @Test
    public void badInputAndRefusalsGiveToasts() {
        activity = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        click(R.id.tv_get);
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "12");
        click(R.id.tv_login);
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "15519000019");
        click(R.id.tv_get);
        waitForToast("This phone number is not registered");
        click(R.id.tv_login);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "000000");
        click(R.id.tv_login);
        assertEquals("Please enter a new password", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800138000");
        type(R.id.et_psd, "newsecret");
        click(R.id.tv_login);
        waitForToast("Wrong verification code");
        assertFalse(activity.isFinishing());
        assertFalse(SharePreUtils.getPsdLogin());
    }
}
