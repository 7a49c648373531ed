/*
 * Response whose data object holds a user avatar, id and name string.
 */
package com.drareza.app.bean;

public class UserInfoModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String userAvatar;
        public String userId;
        public String userName;
    }
}
