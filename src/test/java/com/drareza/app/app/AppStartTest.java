/*
 * Checks what App.onCreate fetches at startup: the protocol flags saved through SharePreUtils, the
 * ad configuration held by AdsUtils, and Net.baseUrl replaced by the protocol's serviceIp. Both
 * checks poll with waitUntil because the requests complete asynchronously.
 */
package com.drareza.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belroro.ads.AdsUtils;
import com.belroro.ads.bean.PullAdsTypeConfig;
import com.drareza.app.AppTest;
import com.drareza.app.net.Net;
import com.drareza.app.utils.SharePreUtils;

import org.junit.BeforeClass;
import org.junit.Test;

/** What App.onCreate fetches from the stand-in server. */
public class AppStartTest extends AppTest {

    @BeforeClass
    public static void forgetBaseUrl() {
        // Set before App starts, so that only the protocol's serviceIp can bring it back.
        Net.baseUrl = "http://unset/";
    }

    @Test
    public void protocolAndAdConfigAreFetchedAndKept() {
        // Waits for both fetches: the positive flag set and an ad configuration present.
        waitUntil(() -> SharePreUtils.getPositive() && AdsUtils.Companion.getPullAdsTypeConfig() != null);
        // baseUrl leaves the value set in forgetBaseUrl only through the protocol response.
        waitUntil(() -> Net.baseUrl.equals("http://localhost:8421/api/"));
        // The unlock flag from the same protocol stays false.
        assertFalse(SharePreUtils.getPositive_Unlock());

        PullAdsTypeConfig ads = AdsUtils.Companion.getPullAdsTypeConfig();
        assertEquals("google", ads.getChannelName());
        assertTrue(ads.getShowReward());
        assertFalse(ads.getShowInfoFlow());
        // The chief interstitial setting reads 3 from the fetched configuration.
        assertEquals(3, ads.getInterstitialAdsConfig().getChief().getNotLoadAfterSeveralTimesClose());
    }
}
