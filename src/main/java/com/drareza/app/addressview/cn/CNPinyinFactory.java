/*
 * Turns each item's chinese() text into an upper-case key, character by character, and pairs it
 * with the item in a CNPinyin, keeping the list's order. One pinyin4j output format is built per
 * call and shared by all items.
 */
package com.drareza.app.addressview.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds CNPinyin entries: each Chinese character becomes its first upper-case toneless pinyin
 * reading, any other character is kept upper-cased.
 */
public class CNPinyinFactory {

    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as V, which keeps keys in the A to Z range.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        ArrayList<CNPinyin<T>> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(new CNPinyin<>(item, toPinyin(item.chinese(), format)));
        }
        return result;
    }

    private static String toPinyin(String text, HanyuPinyinOutputFormat format) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for a character that isn't Chinese. The exception comes only with
                // an invalid format combination, and the character is then kept as well.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A character with several readings keeps the first one listed; "张a1" gives "ZHANGA1".
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }
}
