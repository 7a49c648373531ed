/*
 * Response type that adds nothing to the inherited code and message fields.
 */
package com.drareza.app.bean;

public class BindPhoneModel extends BaseModel {
}
