/*
 * Response whose data object returns a user avatar and name string.
 */
package com.drareza.app.bean;

public class ResetModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String userAvatar;
        public String userName;
    }
}
