/*
 * Parses the query part of a URL into a key-to-value map. Values are kept exactly as written, with
 * no percent-decoding.
 */
package com.drareza.app.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    // 截取url中?后面的参数部分
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        strURL = strURL.trim();

        // Example: "a?b?c" splits into three parts. The loop keeps overwriting strAllParam, so
        // only the last part, "c", is returned.
        String[] arrSplit = strURL.split("[?]");
        // A URL with no "?" gives a single element and returns null, and so does "a?", because
        // split drops the empty trailing part.
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }

        return strAllParam;
    }

    /**
     * 获取url中传递的参数
     */
    public static Map<String, String> urlSplit(String URL) {

        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }

        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        // Example: "x=1&y&z=2=3" gives x→"1", y→"" and z→"2", and anything after a second "=" is
        // dropped. If a key repeats, the last value wins.
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // Empty pieces, for example from "&&" or a lone "=", are skipped. A bare "k" is
                // stored with an empty value.
                if (arrSplitEqual.length == 1 && !arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，以空值加入
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
