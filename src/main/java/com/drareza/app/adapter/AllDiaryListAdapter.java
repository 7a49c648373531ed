/*
 * Lists diary entries, each with its name, content and head image. A date header appears only on
 * the first of consecutive entries that share a date. A row's delete icon removes the entry at
 * that row's index from the diary list held by SharePreUtils and saves the list back. It then asks
 * a hosting AllDiaryListActivity to reload through initData() and sends an "update" broadcast.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.drareza.app.activity.AllDiaryListActivity;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.SharePreUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllDiaryListAdapter extends RecyclerArrayAdapter<DiaryBean> {

    public AllDiaryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<DiaryBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<DiaryBean> {
        private CircleImageView ivHead;
        private AppCompatTextView tvName, tvDetail, tvDate;
        private AppCompatImageView ivDelete;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.all_diary_item);

            ivHead = $(R.id.iv_head);
            tvName = $(R.id.tv_name);
            ivDelete = $(R.id.iv_delete);
            tvDetail = $(R.id.tv_detail);
            tvDate = $(R.id.tv_date);
        }

        @Override
        public void setData(DiaryBean data) {
            // Captured once per bind; the delete listener below reuses this value as the index
            // into the stored list.
            int position = getAdapterPosition();
            // Show the date header only when it differs from the previous item's date
            if (position > 0) {
                DiaryBean diaryBean = getItem(position - 1);
                // Example: for dates A, A, B, row 1 hides its header because row 0 also has A, and
                // row 2 shows B.
                if (diaryBean.date.equals(data.date)) {
                    tvDate.setVisibility(View.GONE);
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(data.date);
                }
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(data.date);
            }
            tvName.setText(data.name);
            tvDetail.setText(data.content);
            ImageLoadUtils.loadImage(getContext(), data.head, ivHead);
            ivDelete.setOnClickListener(view -> {
                List<DiaryBean> diary = SharePreUtils.getDiary();
                // This removal is by index: the stored entry at the row's bound position is
                // removed, whatever its content.
                diary.remove(position);
                SharePreUtils.setDiary(diary);
                // The screen is told to reload only when the adapter lives in
                // AllDiaryListActivity; the adapter's own items are not changed here.
                if (AllDiaryListAdapter.this.getContext() instanceof AllDiaryListActivity) {
                    ((AllDiaryListActivity) AllDiaryListAdapter.this.getContext()).initData();
                }
                getContext().sendBroadcast(new Intent("update"));

            });
        }
    }

}
