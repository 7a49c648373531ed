/*
 * Gson target for one country-code JSON entry; field names match its keys.
 */
package com.drareza.app.addressview.cn;

public class AddressBean {
    public String chinese_name;
    public String english_name;
    public String country_code;
    public String phone_code;

}
