/*
 * Binds PetTypeBean rows into pet_type_item views, turning each row's path into a drawable
 * resource at bind time and using it as the image background beside the row's name.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.drareza.app.bean.PetTypeBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PetTypeAdapter extends RecyclerArrayAdapter<PetTypeBean> {
    public PetTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<PetTypeBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<PetTypeBean>{
        private AppCompatImageView ivMain;
        private AppCompatTextView tvName;
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.pet_type_item);
            // Child views are looked up once per holder, so every later setData call reuses them.
            ivMain = $(R.id.iv_main);
            tvName = $(R.id.tv_name);
        }

        @Override
        public void setData(PetTypeBean data) {
            // getIdentifier resolves path as a drawable name in this app's package at runtime; an
            // unknown name yields 0, and setBackgroundResource(0) then removes the background.
            int resId = getContext().getResources().getIdentifier(data.path, "drawable", getContext().getPackageName());
            ivMain.setBackgroundResource(resId);
            tvName.setText(data.name);
        }
    }
}
