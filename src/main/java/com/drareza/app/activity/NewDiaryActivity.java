/*
 * Shows a diary-entry screen for one pet passed in the launching Intent, with its name, avatar,
 * date and weekday label, and saves the typed text as a new diary record. Saving appends to the
 * list from SharePreUtils, writes the whole list back, broadcasts an "update" action and closes
 * the screen; empty text only shows a toast.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewDiaryActivity extends BaseActivity {


    @BindView(R.id.iv_main)
    CircleImageView ivMain;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_month)
    AppCompatTextView tvMonth;
    @BindView(R.id.tv_week)
    AppCompatTextView tvWeek;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    private String date;
    private int week;
    private MyAnimalBean myAnimalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_diary_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
        // The caller must supply "date", a 1-based "week" and a serialized MyAnimalBean under
        // "bean"; the bean is dereferenced right away.
        date = getIntent().getStringExtra("date");
        week = getIntent().getIntExtra("week", 0);
        myAnimalBean = (MyAnimalBean) getIntent().getSerializableExtra("bean");
        tvMonth.setText(date);
        tvName.setText(myAnimalBean.name);
        String[] all = getResources().getStringArray(R.array.week);
        // week is 1-based, so week 3 picks all[2] from the week string array.
        tvWeek.setText(all[week - 1]);
        ImageLoadUtils.loadImage(this, myAnimalBean.head, ivMain);
    }

    @OnClick({R.id.ib_back, R.id.tv_save, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                startActivity(new Intent(this, AllDiaryListActivity.class));
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                String s = etContent.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.toast(getString(R.string.input_diary_tip));
                    return;
                }
                save(s);
                break;
        }
    }

    private void save(String s) {
        List<DiaryBean> diary = SharePreUtils.getDiary();
        // The record takes the current time in milliseconds, the date and pet fields from the
        // Intent, and the weekday label as displayed rather than its number.
        DiaryBean diaryBean = new DiaryBean(System.currentTimeMillis(), date, s, myAnimalBean.name, myAnimalBean.head, tvWeek.getText().toString());
        diary.add(diaryBean);
        SharePreUtils.setDiary(diary);
        // The broadcast is sent after the list is stored, so receivers that reload from
        // SharePreUtils see the new entry.
        sendBroadcast(new Intent("update"));
        finish();
    }

}
