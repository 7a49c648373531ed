/*
 * Shows a three-column grid of dog or cat wallpapers and opens a preview when one is tapped.
 * onCreateView binds the views, sets up the grid and adapter in initView, then loads the dog tab.
 * The two tab labels call getData with the matching flag and restyle themselves. getData downloads
 * the whole config on a background thread and hands the reply to the UI thread. There the file
 * names for the chosen animal become full image URLs and replace the adapter's contents, while the
 * showDog field ties each reply to the request that is still current.
 */
package com.drareza.app.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.activity.WallpaperPreviewActivity;
import com.drareza.app.adapter.WallpaperAdapter;
import com.drareza.app.bean.ConfigBean;
import com.drareza.app.bean.ImageBean;
import com.drareza.app.net.NetUrls;
import com.drareza.app.utils.MyOkhttp;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WallpaperPage extends BaseFragment {
    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    @BindView(R.id.tv_dog)
    AppCompatTextView tvDog;
    @BindView(R.id.tv_cat)
    AppCompatTextView tvCat;
    private WallpaperAdapter wallpaperAdapter;
    /** The tab last asked for; a reply for the other tab is dropped. */
    private boolean showDog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View wallpaperPage = inflater.inflate(R.layout.wallpaper_page, container, false);
        // ButterKnife must bind before initView runs, because initView uses rvMain and must create
        // the adapter before any getData reply touches it.
        ButterKnife.bind(this, wallpaperPage);
        initView();

        // Starts on the dog tab, taking the same path as a tap on tv_dog.
        getData(true);
        return wallpaperPage;
    }

    private void getData(boolean isDog) {
        // Set on the UI thread before the fetch starts, so a later tap overwrites it. For example,
        // tap cat and then dog quickly: the cat reply arrives with isDog false while showDog is
        // true, and it is dropped.
        showDog = isDog;
        new Thread(() -> {
            // This is a blocking call, hence the worker thread. It yields null when the request
            // fails, and the empty check below turns that into no change.
            String json = MyOkhttp.get(NetUrls.ConfigJson);
            // The fragment may have been detached while waiting; without an activity there is no
            // UI thread to post the result to.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(json) && isDog == showDog) {
                    ConfigBean configBean;
                    try {
                        // A body that is not valid config JSON leaves the current grid untouched.
                        configBean = new Gson().fromJson(json, ConfigBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    if (configBean.data != null && configBean.data.image != null) {
                        ConfigBean.DataBean.ImageBean imageBean = configBean.data.image;
                        final List<ImageBean> imageBeans = new ArrayList<>();
                        imageBeans.clear();
                        // The adapter is emptied only once a usable config is in hand, so a failed
                        // fetch keeps showing the previous tab's images.
                        wallpaperAdapter.clear();
                        if (isDog) {
                            for (String s : imageBean.dogs) {
                                // Each entry is a file name joined to the dog image host, giving
                                // the URL the adapter loads and the preview later receives.
                                imageBeans.add(new ImageBean(NetUrls.dogImageHost + s));
                            }
                        } else {
                            for (String s : imageBean.cats) {
                                imageBeans.add(new ImageBean(NetUrls.catImageHost + s));
                            }
                        }
                        wallpaperAdapter.addAll(imageBeans);
                        // Jumps back to the top so a new tab does not open at the old scroll
                        // offset.
                        rvMain.scrollToPosition(0);
                    }
                }
            });
        }).start();

    }

    private void initView() {
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(gridLayoutManager);
        wallpaperAdapter = new WallpaperAdapter(getActivity());
        rvMain.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener(position -> {
            ImageBean item = wallpaperAdapter.getItem(position);
            // The preview receives the full URL built in getData under the "url" extra.
            startActivity(new Intent(getActivity(), WallpaperPreviewActivity.class).putExtra("url", item.path));
        });

    }

    @OnClick({R.id.tv_dog, R.id.tv_cat})
    public void onClick(View view) {
        // getData runs first so showDog already names the new tab before any pending reply lands.
        // The styling then gives the tapped label a white shape with black text and the other a
        // transparent background with white text.
        switch (view.getId()) {
            case R.id.tv_dog:
                getData(true);
                tvDog.setBackgroundResource(R.drawable.white_shape);
                tvDog.setTextColor(Color.BLACK);
                tvCat.setBackgroundColor(Color.TRANSPARENT);
                tvCat.setTextColor(Color.WHITE);
                break;
            case R.id.tv_cat:
                getData(false);
                tvCat.setBackgroundResource(R.drawable.white_shape);
                tvCat.setTextColor(Color.BLACK);
                tvDog.setBackgroundColor(Color.TRANSPARENT);
                tvDog.setTextColor(Color.WHITE);
                break;
        }
    }

}
