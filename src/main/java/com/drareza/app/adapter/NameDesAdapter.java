/*
 * Shows a list of strings in which up to two items can be selected at a time. Selected positions
 * are kept as strings in the public indexs list. Selected rows get the language_shape background
 * and white text; the others get language_shape2 and gray. Each tap toggles the row, redraws the
 * whole list and tells the listener whether exactly two are selected.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class NameDesAdapter extends RecyclerArrayAdapter<String> {

    public List<String> indexs = new ArrayList<>();

    public NameDesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<String> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<String> {

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.name_des_item);
        }

        @Override
        public void setData(String data) {
            // Positions are stored as strings, so row 3 becomes "3".
            String index = getAdapterPosition() + "";

            ((AppCompatTextView) itemView).setText(data);
            if (indexs.contains(index)){
                itemView.setBackgroundResource(R.drawable.language_shape);
                ((AppCompatTextView) itemView).setTextColor(Color.WHITE);
            }else {
                itemView.setBackgroundResource(R.drawable.language_shape2);
                ((AppCompatTextView) itemView).setTextColor(getContext().getResources().getColor(R.color.gray));
            }
            // At most two items can be selected at once
            itemView.setOnClickListener(view -> {
                if (indexs.contains(index)){
                    // index is a String, so this calls remove(Object) and deletes the value, not
                    // the element at a position.
                    indexs.remove(index);
                }else {
                    if (indexs.size()==2){
                        // A third selection is ignored without redrawing or notifying the
                        // listener.
                        return;
                    }
                    indexs.add(index);
                }
                notifyDataSetChanged();
                if (selectCompleteListener!=null){
                    // Example: selecting rows 1 then 4 reports true; deselecting 4 then reports
                    // false.
                    selectCompleteListener.complete(indexs.size()==2);
                }
            });
        }
    }
    private SelectCompleteListener selectCompleteListener;

    public void setOnSelectCompleteListener(SelectCompleteListener selectCompleteListener) {
        this.selectCompleteListener = selectCompleteListener;
    }

    public interface SelectCompleteListener {
        void complete(boolean isComplete);
    }

}
