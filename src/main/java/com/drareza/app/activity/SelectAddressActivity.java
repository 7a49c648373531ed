/*
 * Shows a vertical contact list with sticky headers and a side letter index, and returns the
 * tapped contact's code to the caller. Contacts are converted to pinyin entries and sorted on an
 * IO thread, then delivered on the main thread into contactList. The adapter holds that same list,
 * so appending to it and calling notifyDataSetChanged refreshes the screen. A tap sets result 105
 * with a "code" extra and finishes. The subscription is released in onDestroy.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.addressview.adapter.ContactAdapter;
import com.drareza.app.addressview.adapter.TestUtils;
import com.drareza.app.addressview.cn.CNPinyin;
import com.drareza.app.addressview.cn.CNPinyinFactory;
import com.drareza.app.addressview.search.CharIndexView;
import com.drareza.app.addressview.search.Contact;
import com.drareza.app.addressview.stickyheader.StickyHeaderDecoration;
import com.drareza.app.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.iv_main)
    CharIndexView ivMain;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private Subscription subscription;
    /**
     * This one instance is given to the adapter and also read by the index and click handlers.
     * Reassigning it would disconnect the adapter.
     */
    private ArrayList<CNPinyin<Contact>> contactList = new ArrayList<>();//显示数据列表
    private ContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // Binding must come before initView, which uses rvMain, ivMain and tvIndex straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(linearLayoutManager);
        contactAdapter = new ContactAdapter(contactList);
        rvMain.setAdapter(contactAdapter);

        rvMain.addItemDecoration(new StickyHeaderDecoration(contactAdapter));

        // Loading is asynchronous, so the list is still empty when the listeners below are
        // attached.
        getList();

        ivMain.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char c) {
                // A linear scan for the first entry whose first character equals c, which is
                // pinned to the top with offset 0. If no entry has that letter, the list does not
                // move.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == c) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String s) {
                // A null string hides the large index letter. It is hidden with INVISIBLE rather
                // than GONE, so it keeps its layout space.
                if (s == null) {
                    tvIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(s);
                }
            }
        });

        contactAdapter.setClickListener(view -> {
            // The adapter position is looked up from the tapped child view, so it indexes
            // contactList directly.
            final int childAdapterPosition = rvMain.getChildAdapterPosition(view);

            if (contactList.get(childAdapterPosition) != null) {
                CNPinyin<Contact> data = contactList.get(childAdapterPosition);

                Intent intent = new Intent();
                // The caller receives result code 105, and the contact's code is under the "code"
                // extra.
                setResult(105, intent.putExtra("code", data.data.code));
                finish();
            }
        });
    }

    /**
     * 模拟数据
     */
    private void getList() {
        subscription = Observable.create((Observable.OnSubscribe<List<CNPinyin<Contact>>>) subscriber -> {
            // If the subscriber has already left, for example because the activity was destroyed,
            // the list is neither built nor sorted.
            if (!subscriber.isUnsubscribed()) {
                ArrayList<CNPinyin<Contact>> cnPinyinList = CNPinyinFactory.createCNPinyinList(TestUtils.contactList(SelectAddressActivity.this));

                // The sort uses CNPinyin's own ordering. The index scan above relies on matching
                // letters being grouped in this order.
                Collections.sort(cnPinyinList);
                subscriber.onNext(cnPinyinList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CNPinyin<Contact>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<CNPinyin<Contact>> cnPinyins) {
                contactList.addAll(cnPinyins);
                contactAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Unsubscribing stops onNext from reaching the adapter of a destroyed activity.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }
}
