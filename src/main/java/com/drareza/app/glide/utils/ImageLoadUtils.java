/*
 * Wraps two Glide requests, each tied to the lifecycle of the given context. One loads into an
 * ImageView with a default avatar; the other sets the loaded drawable as any view's background.
 */
package com.drareza.app.glide.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drareza.app.R;

/**
 * Image loading through Glide. url is a web address or a local file path.
 */
public class ImageLoadUtils {

    /** With no url (null or empty) the view shows the default avatar. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).fallback(R.drawable.ic_avatar).into(imageView);
    }

    /**
     * Loads the image cropped to width x height pixels and shows it as the background of view.
     */
    public static void loadImage(Context context, String url, View view, int width, int height) {
        // override with centerCrop scales the image to cover the size and cuts out the middle: an
        // 800 by 600 image for 200 by 200 becomes 267 by 200, then 200 by 200.
        Glide.with(context).load(url).override(width, height).centerCrop()
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // No error drawable is set, so a failed load passes null and the
                        // background is cleared.
                        view.setBackground(errorDrawable);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Dropping the drawable when the request is cleared keeps the view from
                        // showing a resource Glide may reuse.
                        view.setBackground(placeholder);
                    }
                });
    }
}
