// Stand-in for Android-PickerView's OptionsPickerView (library not served): a bottom dialog with
// two linked columns (the second lists the entries under the first's choice) and cancel/submit.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    /**
     * Each column is a ListView picked by tapping a row, where the library scrolls a wheel.
     */
    private final Column firstColumn = new Column();
    private final Column secondColumn = new Column();
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        Button cancel = titleButton(android.R.string.cancel, builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = titleButton(android.R.string.ok, builder.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // The third index is always 0, as there is no third column.
            builder.listener.onOptionsSelect(firstColumn.selected, secondColumn.selected, 0, v);
        });
        titleBar.addView(cancel);
        titleBar.addView(new View(builder.context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(builder.context);
        columns.addView(columnView(firstColumn), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        columns.addView(columnView(secondColumn), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, builder.context.getResources().getDisplayMetrics());
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The first list, and for each of its entries the list shown beside it. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        firstColumn.setItems(options1Items);
        showSecond(0);
    }

    /**
     * Always a Dialog here; by default the library instead adds the picker to the activity's decor
     * view.
     */
    public void show() {
        dialog.show();
    }

    private void showSecond(int options1) {
        secondColumn.setItems(options1 < options2Items.size() ? options2Items.get(options1) : Collections.emptyList());
    }

    private Button titleButton(int text, int color) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private ListView columnView(Column column) {
        ListView listView = new ListView(builder.context);
        listView.setDivider(new ColorDrawable(builder.dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(column);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            column.select(position);
            if (column == firstColumn) {
                showSecond(position);
            }
        });
        column.listView = listView;
        return listView;
    }

    /** One column: its entries, the chosen one drawn in the centre colour. */
    private class Column extends BaseAdapter {
        private List<?> items = Collections.emptyList();
        private int selected;
        private ListView listView;

        void setItems(List<?> items) {
            this.items = items;
            select(0);
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
            // setSelection scrolls the chosen row to the top of the list, while the library's
            // wheel keeps it centred.
            listView.setSelection(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView != null ? (TextView) convertView : new TextView(builder.context);
            Object item = items.get(position);
            textView.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            textView.setTextColor(position == selected ? builder.textColorCenter : Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (textView.getTextSize() / 2);
            textView.setPadding(padding, padding, padding, padding);
            return textView;
        }
    }
}
