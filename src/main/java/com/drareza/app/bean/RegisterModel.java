/*
 * Response whose data object declares no fields, so only code and message carry content.
 */
package com.drareza.app.bean;

public class RegisterModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
    }
}
