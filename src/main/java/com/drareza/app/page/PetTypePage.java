/*
 * Shows a three-column grid of dog or cat breeds read from the bundled dogsAndCatsNames.json, with
 * dog and cat tabs to switch between them. getData parses the whole file with Gson on each call,
 * builds one PetTypeBean per breed from its path and a Chinese or English name chosen by
 * App.isShowChinese(), and replaces the adapter contents. onCreateView calls initView before
 * getData(true), so the adapter exists and dogs are shown first.
 */
package com.drareza.app.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.adapter.PetTypeAdapter;
import com.drareza.app.app.App;
import com.drareza.app.bean.DogCatNameListBean;
import com.drareza.app.bean.PetTypeBean;
import com.drareza.app.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;

public class PetTypePage extends BaseFragment {

    @BindView(R.id.rv_main)

    EasyRecyclerView rvMain;

    @BindView(R.id.tv_dog)

    AppCompatTextView tvDog;

    @BindView(R.id.tv_cat)

    AppCompatTextView tvCat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pet_type_page, container, false);
        ButterKnife.bind(this, view);
        initView();
        getData(true);
        return view;
    }

    /**
     * isDog true reads dogNames, and false reads catNames.
     */
    private void getData(boolean isDog) {
        String json = GetJsonDataUtil.getJson(App.getInstance(), "dogsAndCatsNames.json");
        // The file is reread and parsed on every tab click; nothing is cached between calls.
        DogCatNameListBean dogCatNameListBean = new Gson().fromJson(json, DogCatNameListBean.class);
        ArrayList<PetTypeBean> petTypeBeans = new ArrayList<>();
        if (isDog){
            for (DogCatNameListBean.DogNamesBean dogNamesBean : dogCatNameListBean.dogNames) {
                // The language is checked while each list is built, so a language change shows the
                // next time getData runs.
                petTypeBeans.add(new PetTypeBean(dogNamesBean.path,App.isShowChinese()?dogNamesBean.cnName:dogNamesBean.enName));
            }
        } else {
            for (DogCatNameListBean.CatNamesBean catNamesBean : dogCatNameListBean.catNames) {
                petTypeBeans.add(new PetTypeBean(catNamesBean.path,App.isShowChinese()?catNamesBean.cnName:catNamesBean.enName));
            }
        }
        // clear before addAll replaces the list instead of appending to it.
        petTypeAdapter.clear();
        petTypeAdapter.addAll(petTypeBeans);
    }

    private PetTypeAdapter petTypeAdapter;

    private void initView() {
        // Three columns, scrolling vertically.
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        petTypeAdapter = new PetTypeAdapter(getActivity());
        rvMain.setAdapter(petTypeAdapter);
    }

    @OnClick({R.id.tv_dog, R.id.tv_cat})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dog:
                // The tab's data is loaded first; then the chosen tab gets white_shape with black
                // text and the other gets a transparent background with white text.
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
