/*
 * Plain holder for a payload, purchase token, product and subscription ids, and an integer kind.
 */
package com.drareza.app.bean;

public class HwSubscribeBean {
    public String developerPayload;
    public String purchaseToken;
    public String productId;
    public String subscriptionId;
    public int kind;
}
