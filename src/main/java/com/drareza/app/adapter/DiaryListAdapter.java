/*
 * Lists diary entries with name, content and head image, each with a delete icon. Deleting removes
 * the entry from the diary list stored through SharePreUtils and saves that list. It then removes
 * the entry from this adapter directly and sends an "update" broadcast.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.SharePreUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiaryListAdapter extends RecyclerArrayAdapter<DiaryBean> {

    public DiaryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<DiaryBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<DiaryBean> {
        private CircleImageView ivHead;
        private AppCompatTextView tvName, tvDetail;
        private AppCompatImageView ivDelete;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.diary_item);

            ivHead = $(R.id.iv_head);
            tvName = $(R.id.tv_name);
            ivDelete = $(R.id.iv_delete);
            tvDetail = $(R.id.tv_detail);
        }

        @Override
        public void setData(DiaryBean data) {
            tvName.setText(data.name);
            tvDetail.setText(data.content);
            ImageLoadUtils.loadImage(getContext(), data.head, ivHead);
            ivDelete.setOnClickListener(view -> {
                List<DiaryBean> diary = SharePreUtils.getDiary();
                // remove(Object) drops the first stored entry equal to data, so matching depends
                // on DiaryBean's equals; if none matches, the stored list is saved unchanged.
                diary.remove(data);
                SharePreUtils.setDiary(diary);
                // The adapter's item is removed in place, so the row disappears without reloading
                // the list.
                remove(data);
                getContext().sendBroadcast(new Intent("update"));
            });
        }
    }

}
