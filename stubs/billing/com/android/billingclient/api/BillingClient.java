// Stand-in for Google Play billing (com.android.billingclient 4.x): it answers unpaid. The
// connection succeeds, products come from its own table, no purchase exists and a billing flow
// cannot buy; only a test's call to setPurchaseForTest gives a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The products the stand-in sells. */
    static final List<SkuDetails> PRODUCTS = Arrays.asList(
            new SkuDetails("catdog.v2.weekly.all_features", SkuType.SUBS, "$2.99"),
            new SkuDetails("catdog.v2.monthly.all_features", SkuType.SUBS, "$5.99"),
            new SkuDetails("catdog.v2.half_year.all_features", SkuType.SUBS, "$22.99"),
            new SkuDetails("catdog.v2.yearly.all_features", SkuType.SUBS, "$44.99"),
            new SkuDetails("catdog.v2.permanent_features", SkuType.INAPP, "$59.99"));

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Purchase purchase;

    /** Test hook: the one purchase the user owns (null: none). */
    public static void setPurchaseForTest(Purchase purchase) {
        BillingClient.purchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup here always reports OK and never calls onBillingServiceDisconnected; Play billing
        // reports the real state of its service and may disconnect.
        MAIN.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** Answers the owned purchase whose product is of [skuType]. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        // No connection check happens here; Play billing answers SERVICE_DISCONNECTED when called
        // before setup has finished.
        List<Purchase> purchases = new ArrayList<>();
        Purchase owned = purchase;
        if (owned != null) {
            for (SkuDetails product : PRODUCTS) {
                if (product.type.equals(skuType) && owned.getSkus().contains(product.getSku())) {
                    purchases.add(owned);
                    break;
                }
            }
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase owned = purchase;
        BillingResult result;
        if (owned != null && owned.getPurchaseToken().equals(params.purchaseToken)) {
            owned.acknowledged = true;
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        }
        MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /** No purchase screen exists here, so the flow ends at once without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing stand-in: no purchase can be made");
    }

    public static class Builder {
        /** No purchase is ever made here, so the listener is never called. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Play billing's build() throws IllegalArgumentException when no listener was set or
         * enablePendingPurchases was not called; this one builds regardless.
         */
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
