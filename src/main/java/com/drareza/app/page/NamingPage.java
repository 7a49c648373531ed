/*
 * Collects choices for the naming flow, namely pet kind, sex and name language, and opens
 * NamingDescribeActivity with the sex and language flags when Next is tapped. Every click goes to
 * one onClick switch on the view id. Each branch restyles the chosen and unchosen views, and the
 * sex and language branches also set a boolean field. The dog/cat choice only changes backgrounds
 * and stores nothing, so it is not passed on.
 */
package com.drareza.app.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.activity.NamingDescribeActivity;

public class NamingPage extends BaseFragment {

    @BindView(R.id.tv_dog)

    AppCompatTextView tvDog;

    @BindView(R.id.tv_cat)

    AppCompatTextView tvCat;

    @BindView(R.id.iv_man)

    AppCompatImageView ivMan;

    @BindView(R.id.iv_woman)

    AppCompatImageView ivWoman;

    @BindView(R.id.tv_chinese)

    AppCompatTextView tvChinese;

    @BindView(R.id.tv_english)

    AppCompatTextView tvEnglish;

    @BindView(R.id.tv_next)

    AppCompatTextView tvNext;

    @BindView(R.id.tv_man)

    AppCompatTextView tvMan;

    @BindView(R.id.tv_woman)

    AppCompatTextView tvWoman;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.naming_page, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Starts with the male icon selected to match sex being false. No language view is styled
     * here, so its initial look comes from the layout while isEn starts false.
     */
    private void initView() {
        ivMan.setSelected(true);
        sex = false;
    }

    /**
     * false means male (iv_man) and true means female (iv_woman).
     */
    boolean sex = false;

    @OnClick({R.id.tv_dog, R.id.tv_cat, R.id.iv_man, R.id.iv_woman, R.id.tv_chinese, R.id.tv_english, R.id.tv_next})

    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen tab gets the white_shape background and the other becomes transparent.
            case R.id.tv_dog:
                tvDog.setBackgroundResource(R.drawable.white_shape);
                tvCat.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.tv_cat:
                tvDog.setBackgroundColor(Color.TRANSPARENT);
                tvCat.setBackgroundResource(R.drawable.white_shape);
                break;
            case R.id.iv_man:
                sex = false;
                ivMan.setSelected(true);
                ivWoman.setSelected(false);
                // The selected option's label turns black and the other turns gray.
                tvMan.setTextColor(getResources().getColor(R.color.black));
                tvWoman.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.iv_woman:
                sex = true;

                ivMan.setSelected(false);
                ivWoman.setSelected(true);
                tvWoman.setTextColor(getResources().getColor(R.color.black));
                tvMan.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.tv_chinese:
                isEn = false;
                // The chosen language gets language_shape and white text, and the other gets
                // language_shape2 and white_alpha text.
                tvChinese.setBackgroundResource(R.drawable.language_shape);
                tvEnglish.setBackgroundResource(R.drawable.language_shape2);
                tvChinese.setTextColor(getResources().getColor(R.color.white));
                tvEnglish.setTextColor(getResources().getColor(R.color.white_alpha));
                break;
            case R.id.tv_english:
                isEn = true;
                tvEnglish.setBackgroundResource(R.drawable.language_shape);
                tvChinese.setBackgroundResource(R.drawable.language_shape2);
                tvEnglish.setTextColor(getResources().getColor(R.color.white));
                tvChinese.setTextColor(getResources().getColor(R.color.white_alpha));
                break;
            case R.id.tv_next:
                // Passes the two booleans as extras under the keys "sex" and "isEn".
                startActivity(new Intent(getActivity(), NamingDescribeActivity.class).putExtra("sex", sex).putExtra("isEn", isEn));
                break;
        }
    }

    /**
     * true means English and false means Chinese.
     */
    boolean isEn = false;
}
