/*
 * Response whose data object carries a user number, avatar, name and token string.
 */
package com.drareza.app.bean;

public class LoginModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String userNo;
        public String userAvatar;
        public String userName;
        public String token;
    }
}
