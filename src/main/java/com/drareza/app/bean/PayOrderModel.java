/*
 * Response whose data object holds a payInfo string plus an out-trade number and an order number.
 */
package com.drareza.app.bean;

public class PayOrderModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String payInfo;
        public String outTradeNo;
        public String orderNo;
    }
}
