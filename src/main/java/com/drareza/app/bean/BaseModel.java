/*
 * Status code and message fields inherited by the response model classes that extend it.
 */
package com.drareza.app.bean;

public class BaseModel {
    public int code;
    public String msg;
}
