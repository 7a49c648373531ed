/*
 * Pairs a display name with a code and gives the name as its Chinese text through CN.
 */
package com.drareza.app.addressview.search;

import com.drareza.app.addressview.cn.CN;

public class Contact implements CN{
    public final String name;
    public final String code;

    public Contact(String name, String code){
        this.name = name;
        this.code = code;
    }

    @Override
    public String chinese() {
        return name;
    }
}
