/*
 * Checks how PullAdsRemoteConfigUtil.INSTANCE.pullRemoteJson reads remote ad settings. There is no
 * config without a "data" object, and a field with the wrong JSON type falls back to its default.
 * The interstitial block is kept both as raw JSON text and as a parsed object. The class extends
 * AppTest for the runner and StubServer.
 */
package com.belroro.ads.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drareza.app.AppTest;

import org.junit.Test;

/** pullRemoteJson's rules. */
public class PullAdsRemoteConfigUtilTest extends AppTest {

    private static PullAdsTypeConfig parse(String json) {
        return PullAdsRemoteConfigUtil.INSTANCE.pullRemoteJson(json);
    }

    @Test
    public void noDataObjectGivesNoConfig() {
        assertNull(parse("{\"code\": 404}"));
        assertNull(parse("{\"data\": \"off\"}"));
        assertNull(parse("not json"));
    }

    @Test
    public void wrongTypeInOneFieldKeepsItsDefaultOnly() {
        PullAdsTypeConfig config = parse("{\"data\": {\"channelNo\": \"x\", \"showAds\": \"maybe\","
                + " \"showReward\": false, \"adsType\": \"vungle\"}}");
        // "x" cannot be read as a number and "maybe" cannot be read as a boolean, so both keep
        // their defaults, while the well-typed fields are still read.
        assertEquals(0, config.getChannelNo());
        assertTrue(config.getShowAds());
        assertFalse(config.getShowReward());
        assertEquals("vungle", config.getAdsType());
        assertNull(config.getInterstitialAdsConfigJsonStr());
    }

    @Test
    public void interstitialConfigWithAndWithoutMain() {
        PullAdsTypeConfig without = parse("{\"data\": {\"interstitialAdsConfig\": {\"other\": 1}}}");
        assertEquals("{\"other\":1}", without.getInterstitialAdsConfigJsonStr());
        // Without a "main" key the raw text is still kept, but no parsed interstitial config is
        // made.
        assertNull(without.getInterstitialAdsConfig());

        Chief chief = parse("{\"data\": {\"interstitialAdsConfig\": {\"main\": {\"loadProgram\": 2}}}}")
                .getInterstitialAdsConfig().getChief();
        assertEquals(2, chief.getLoadProgram());
        assertEquals(0, chief.getNotLoadAfterSeveralTimesClose());
    }
}
