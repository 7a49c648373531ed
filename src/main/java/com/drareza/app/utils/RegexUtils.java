/*
 * Validates phone input before any request is made.
 */
package com.drareza.app.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * The number as entered, without the country code (picked separately): 4 to 15 digits and
     * nothing else, which fits national numbers of every country.
     */
    private static final Pattern CELL_PHONE = Pattern.compile("\\d{4,15}");

    public static boolean isCellPhone(String phone) {
        // matches() needs the whole string to fit the pattern, so "12" fails and "0123" passes.
        return CELL_PHONE.matcher(phone).matches();
    }
}
