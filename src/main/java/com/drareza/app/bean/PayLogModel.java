/*
 * Response carrying a list of payment records. Each record holds order, time and vip strings, a
 * numeric pay amount and a nested hwInappPurchase holder.
 */
package com.drareza.app.bean;

import java.util.List;

public class PayLogModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public String orderNo;
        public String createTime;
        public double payAmount;
        public String payTime;
        public String validTime;
        public String payType;
        public String vipPubTime;
        public String vipType;
        public HuaweiBean hwInappPurchase;

        /**
         * Nested holder exposing only a productId string.
         */
        public static class HuaweiBean {
            public String productId;
        }

    }
}
