/*
 * Serializable pet record, usable as a picker item through IPickerViewData. Identity rests on id
 * alone: equals, hashCode and compareTo each read only id. Records with equal ids are therefore
 * equal, hash alike and compare as 0, whatever their other fields hold.
 */
package com.drareza.app.bean;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class MyAnimalBean implements IPickerViewData, Serializable, Comparable<MyAnimalBean> {
    public long id;//猫狗的id
    public String name;//名字
    public String head;//猫狗类型的图标
    /**
     * The only constructor assigns every field, so these initial values are always overwritten.
     */
    public boolean isWoman = false;//是否是女的
    public boolean isCat = false;//是否是猫
    public String birthday;//出生年月日
    public boolean injectioned = true;//是否打过疫苗
    public boolean sterilizationed = true;//是否结育

    public MyAnimalBean(long id, String name, String head, boolean isWoman, boolean isCat,
            String birthday, boolean injectioned, boolean sterilizationed) {
        this.id = id;
        this.name = name;
        this.head = head;
        this.isWoman = isWoman;
        this.isCat = isCat;
        this.birthday = birthday;
        this.injectioned = injectioned;
        this.sterilizationed = sterilizationed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyAnimalBean)) {
            return false;
        }
        MyAnimalBean myAnimalBean = (MyAnimalBean) obj;
        if (this.id != myAnimalBean.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into its low 32 bits. This gives the same value as
        // Long.hashCode(id) and stays consistent with the id-only equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String getPickerViewText() {
        // The picker item text is just the name and is null when no name was given.
        return this.name;
    }

    // Higher ids sort first
    @Override
    public int compareTo(@NonNull MyAnimalBean o) {
        if (this.id > o.id) {
            return -1;
        } else if (this.id == o.id) {
            return 0;
        } else if (this.id < o.id) {
            return 1;
        }
        return 0;
    }
}
