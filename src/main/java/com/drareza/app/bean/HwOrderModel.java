/*
 * Response whose data object carries an order number and an out-trade number.
 */
package com.drareza.app.bean;

public class HwOrderModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String outTradeNo;
    }

}
