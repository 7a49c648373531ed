/*
 * Lists cat and dog sounds from the app's config side by side, one row per index. When
 * ConfigDataUtils delivers the ConfigBean, initData pairs the n-th cat entry with the n-th dog
 * entry. It picks Chinese or English text by App.isShowChinese and builds audio URLs from the
 * NetUrls bases plus the file names. The rows are then added to the adapter that initView set up.
 */
package com.drareza.app.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.adapter.AnimalLanguageListAdapter;
import com.drareza.app.app.App;
import com.drareza.app.bean.AnimalBean;
import com.drareza.app.bean.ConfigBean;
import com.drareza.app.net.NetUrls;
import com.drareza.app.utils.ConfigDataUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LanguagePage extends BaseFragment {
    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    private AnimalLanguageListAdapter animalLanguageListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.language_page, container, false);
        ButterKnife.bind(this, view);
        // initView must run before getData, because initData adds rows to the adapter that
        // initView creates.
        initView();
        getData();

        return view;
    }

    private void getData() {
        // initData runs only when the config callback fires, and the list stays empty until then.
        ConfigDataUtils.getConfigData(getActivity(), configBean -> initData(configBean));
    }

    private void initData(ConfigBean configBean) {
        List<AnimalBean> animalBeanList = new ArrayList<>();
        List<ConfigBean.DataBean.AudioBean.CatsBean> catList = configBean.data.audio.cats;
        List<ConfigBean.DataBean.AudioBean.DogsBean> dogList = configBean.data.audio.dogs;
        // The longer list drives the loop so that no entry is lost. Rows past the end of the
        // shorter list leave that side's text and voice unset; for example, 5 cats and 3 dogs give
        // 5 rows, and rows 4 and 5 have cat data only. Lists of equal length take the else branch.
        if (catList.size() > dogList.size()){
            for (int k = 0; k < catList.size(); k++) {
                AnimalBean animalBean = new AnimalBean();

                ConfigBean.DataBean.AudioBean.CatsBean catsBean = catList.get(k);
                if (App.isShowChinese()) {
                    animalBean.setCatText(catsBean.desc);
                } else {
                    animalBean.setCatText(catsBean.desc_en);
                }
                // The voice URL is the audioCat base joined directly to the file name, with no
                // separator added.
                animalBean.setCatVoice(NetUrls.audioCat + catsBean.filename);


                // Guards against reading past the end of the shorter list. Beyond it, the dog side
                // keeps AnimalBean's default values.
                if (dogList.size()>k){
                    ConfigBean.DataBean.AudioBean.DogsBean dogsBean = dogList.get(k);
                    if (App.isShowChinese()) {
                        animalBean.setDogText(dogsBean.desc);
                    } else {
                        animalBean.setDogText(dogsBean.desc_en);
                    }
                    animalBean.setDogVoice(NetUrls.audioDog + dogsBean.filename);
                }

                animalBeanList.add(animalBean);
            }
        }else {
            // Mirrors the branch above with dogs leading. It is also taken when both lists are
            // empty, which gives no rows.
            for (int k = 0; k < dogList.size(); k++) {
                AnimalBean animalBean = new AnimalBean();

                ConfigBean.DataBean.AudioBean.DogsBean dogsBean = dogList.get(k);
                if (App.isShowChinese()) {
                    animalBean.setDogText(dogsBean.desc);
                } else {
                    animalBean.setDogText(dogsBean.desc_en);
                }
                animalBean.setDogVoice(NetUrls.audioDog + dogsBean.filename);


                if (catList.size()>k){
                    ConfigBean.DataBean.AudioBean.CatsBean catsBean = catList.get(k);
                    if (App.isShowChinese()) {
                        animalBean.setCatText(catsBean.desc);
                    } else {
                        animalBean.setCatText(catsBean.desc_en);
                    }
                    animalBean.setCatVoice(NetUrls.audioCat + catsBean.filename);
                }

                animalBeanList.add(animalBean);
            }
        }

        // Rows are appended rather than replacing existing ones, so a second callback would add
        // the whole set again.
        animalLanguageListAdapter.addAll(animalBeanList);
    }

    private void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        animalLanguageListAdapter = new AnimalLanguageListAdapter(getActivity());
        rvMain.setAdapter(animalLanguageListAdapter);
    }

}
