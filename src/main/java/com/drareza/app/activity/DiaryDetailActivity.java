/*
 * Shows one diary entry passed in through the intent. onCreate binds the views and styles the
 * status bar, then reads a DiaryBean under the key "bean" and copies its fields onto the screen.
 * The back button closes the screen.
 */
package com.drareza.app.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiaryDetailActivity extends BaseActivity {

    @BindView(R.id.iv_main)
    CircleImageView ivMain;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_month)
    AppCompatTextView tvMonth;
    @BindView(R.id.tv_week)
    AppCompatTextView tvWeek;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_detail_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // initData reads fields from bean without a null check, so the caller must put a DiaryBean
        // under "bean".
        DiaryBean bean = (DiaryBean) getIntent().getSerializableExtra("bean");
        initData(bean);
    }

    private void initData(DiaryBean bean) {
        tvName.setText(bean.name);
        tvContent.setText(bean.content);
        tvMonth.setText(bean.date);
        tvWeek.setText(bean.week);
        // Loads the image from bean.head into the circular view through ImageLoadUtils.
        ImageLoadUtils.loadImage(this, bean.head, ivMain);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }
}
