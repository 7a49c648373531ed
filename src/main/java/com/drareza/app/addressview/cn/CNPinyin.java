/*
 * Pairs an item with its pinyin key for sorting and for grouping by initial under a side index.
 */
package com.drareza.app.addressview.cn;

/**
 * One item with the upper-case pinyin of its chinese(). Sorts by pinyin, with the '#' group
 * (names that start with no letter) last.
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {

    public final T data;
    private final String pinyin;
    private final char firstChar;

    CNPinyin(T data, String pinyin) {
        this.data = data;
        this.pinyin = pinyin;
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        this.firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        // Only a letter against '#' skips the key: "1A" (group '#') sorts after "ZHANG", though
        // '1' comes before 'Z' in plain string order.
        if (firstChar != o.firstChar && (firstChar == '#' || o.firstChar == '#')) {
            return firstChar == '#' ? 1 : -1;
        }
        return pinyin.compareTo(o.pinyin);
    }
}
