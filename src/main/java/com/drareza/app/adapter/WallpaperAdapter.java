/*
 * Displays wallpaper thumbnails, one per ImageBean. Each row's root view is the image target, and
 * setData either starts a load by path or clears the view. The screen width is captured at
 * construction.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drareza.app.R;
import com.drareza.app.bean.ImageBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.ScreenUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WallpaperAdapter extends RecyclerArrayAdapter<ImageBean> {
    private final int screenWidth;

    public WallpaperAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }


    @Override
    public BaseViewHolder<ImageBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<ImageBean> {

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.wallpaper_item);
        }

        @Override
        public void setData(ImageBean data) {
            // Rows with a null or empty path load nothing, and drop what a recycled view showed.
            if (!TextUtils.isEmpty(data.path)) {
                // The row view itself is passed as the target, with a size of 111 by 162 dp
                // converted to pixels for the current density.
                ImageLoadUtils.loadImage(getContext(), data.path, itemView, ScreenUtils.dp2px(getContext(),111), ScreenUtils.dp2px(getContext(),162));
            } else {
                // Clearing through Glide also cancels a load still in flight, so a late result
                // cannot land on the reused view.
                Glide.with(getContext()).clear(itemView);
            }
        }
    }
}
