// Stand-in for Android-PickerView's OptionsPickerBuilder (library not served): holds the picker's
// listener and looks.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /**
     * OptionsPickerView reads these options straight from public fields, whereas the library keeps
     * them in a PickerOptions object.
     */
    public final Context context;
    public final OnOptionsSelectListener listener;
    public int cancelColor = Color.BLACK;
    public int submitColor = Color.BLACK;
    public int titleBgColor = Color.LTGRAY;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    /** Text size (sp) of the cancel and submit buttons. */
    public int subCalSize = 17;
    /** Text size (sp) of the entries. */
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int subCalSize) {
        this.subCalSize = subCalSize;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
