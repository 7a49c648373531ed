/*
 * Response whose data object carries two vip flags and a vipVaildTime string.
 */
package com.drareza.app.bean;

public class VipStatusModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public boolean isFVip;
        public boolean isVip;
        public String vipVaildTime;
    }
}
