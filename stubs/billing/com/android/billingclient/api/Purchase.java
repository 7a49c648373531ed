// Stand-in for Google Play billing (com.android.billingclient 4.x); see BillingClient. Only a test
// creates a Purchase and hands it to BillingClient.setPurchaseForTest.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String purchaseToken;
    private final List<String> skus;
    private final int purchaseState;
    boolean acknowledged;

    /**
     * Play billing builds a Purchase from Play's JSON and a signature; this one takes the fields,
     * and getOriginalJson writes JSON from them.
     */
    public Purchase(String purchaseToken, List<String> skus, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.skus = skus;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getSkus() {
        return skus;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** The purchase as JSON. */
    public String getOriginalJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("purchaseToken", purchaseToken);
        json.put("productIds", skus);
        json.put("purchaseState", purchaseState);
        json.put("acknowledged", acknowledged);
        return new JSONObject(json).toString();
    }
}
