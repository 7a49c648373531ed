/*
 * Full-screen image preview that loads the URL passed in the "url" extra into a single image view.
 */
package com.drareza.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.StatusBarUtil;

/**
 * 跳转封面预览
 */

public class WallpaperPreviewActivity extends AppCompatActivity {

    @BindView(R.id.iv_main)
    AppCompatImageView ivMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_preview_layout);
        // The image can extend under a translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this,0,null);

        ButterKnife.bind(this);

        // A missing extra hands null to the image loader.
        ImageLoadUtils.loadImage(this,getIntent().getStringExtra("url"),ivMain);
    }
}
