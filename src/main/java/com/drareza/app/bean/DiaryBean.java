/*
 * Serializable diary entry that carries a timestamp, date, week, content text, and a name and head
 * string. Ordering, equality and hashing all read only the time field. Two entries with the same
 * time therefore compare as 0, are equal and hash alike, so sorted and hashed collections treat
 * them as the same entry.
 */
package com.drareza.app.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DiaryBean implements Serializable, Comparable<DiaryBean> {
    public long time;
    public String date;
    public String content;
    public String name;
    public String head;
    public String week;

    public DiaryBean(long time, String date, String content, String name, String head,
            String week) {
        this.time = time;
        this.date = date;
        this.content = content;
        this.name = name;
        this.head = head;
        this.week = week;
    }

    // Newest entries sort first
    @Override
    public int compareTo(@NonNull DiaryBean o) {
        if (this.time > o.time) {
            return -1;
        } else if (this.time == o.time) {
            return 0;
        } else if (this.time < o.time) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryBean)) {
            return false;
        }
        DiaryBean diaryBean = (DiaryBean) obj;
        if (this.time != diaryBean.time) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits by XORing its high half into its low half. For
        // example, time 0x100000002 shifts to 1, XORs to 0x100000003 and casts to 3, the same
        // result Long.hashCode gives.
        return (int) (time ^ (time >>> 32));
    }
}
