/*
 * Builds the contact list from the countryCodeAndPhoneCode.json text read through GetJsonDataUtil.
 * Gson parses it into AddressBean records, and each record becomes a Contact of Chinese name and
 * phone code.
 */
package com.drareza.app.addressview.adapter;

import android.content.Context;

import com.drareza.app.addressview.cn.AddressBean;
import com.drareza.app.addressview.search.Contact;
import com.drareza.app.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TestUtils {
    public static List<Contact> contactList(Context context) {
        List<Contact> data = new ArrayList<>();
        List<AddressBean> addressBeans;
        String json = new GetJsonDataUtil().getJson(context, "countryCodeAndPhoneCode.json");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<AddressBean> type past erasure,
        // so Gson knows the element class.
        addressBeans = gson.fromJson(json,new TypeToken<List<AddressBean>>(){}.getType());
        for (AddressBean addressBean : addressBeans) {
            data.add(new Contact(addressBean.chinese_name,addressBean.phone_code));
        }
        return data;
    }

}
