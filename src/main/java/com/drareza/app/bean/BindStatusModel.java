/*
 * Response whose data object holds one bound flag for each account type, plus a mobile number
 * string.
 */
package com.drareza.app.bean;

public class BindStatusModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public boolean isBindHuawei;
        public boolean isBindQQ;
        public boolean isBindXiaomi;
        public boolean isBindWechat;
        public String mobile;
        public boolean isBindMobile;
    }
}
