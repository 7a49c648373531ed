/*
 * Response holding a list of plan entries. Each entry has a type, a month count, title strings, a
 * cost, pid and productId strings, and integer priceType and isShow values. Entries can also be
 * built in code through the full constructor, and toString prints every field.
 */
package com.drareza.app.bean;

import java.util.List;

public class VipListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public int vip_type;
        public int month;
        public String title;
        public double cost;
        public String pid;
        public String subtitle;
        public String subject;
        public String productId;
        public int priceType;
        public int isShow;

        public DataBean(int vipType, int month, String title, double cost, String pid,
                String subtitle, String subject, String productId, int priceType, int isShow) {
            // The camel-case vipType parameter fills the snake-case vip_type field, unlike the
            // other parameters, which match their field names.
            vip_type = vipType;
            this.month = month;
            this.title = title;
            this.cost = cost;
            this.pid = pid;
            this.subtitle = subtitle;
            this.subject = subject;
            this.productId = productId;
            this.priceType = priceType;
            this.isShow = isShow;
        }

        @Override
        public String toString() {
            // Strings print in single quotes and numbers print bare, for example
            // DataBean{vip_type=1, month=12, title='x', cost=9.9, ...}. A null string prints as
            // 'null'.
            return "DataBean{" +
                    "vip_type=" + vip_type +
                    ", month=" + month +
                    ", title='" + title + '\'' +
                    ", cost=" + cost +
                    ", pid='" + pid + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", subject='" + subject + '\'' +
                    ", productId='" + productId + '\'' +
                    ", priceType=" + priceType +
                    ", isShow=" + isShow +
                    '}';
        }
    }
}
