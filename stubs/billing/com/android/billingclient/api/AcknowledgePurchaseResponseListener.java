// Stand-in for Google Play billing (com.android.billingclient 4.x); see BillingClient.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
