/*
 * Lists every diary entry from SharePreUtils in a vertical list; tapping an item opens
 * DiaryDetailActivity with that entry passed as the "bean" extra.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.adapter.AllDiaryListAdapter;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AllDiaryListActivity extends BaseActivity {

	@BindView(R.id.rv_main)
	EasyRecyclerView rvMain;

	private AllDiaryListAdapter allDiaryListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_diary_layout);
		StatusBarUtil.setLightMode(this);
		StatusBarUtil.setColor(this, Color.WHITE, 0);
		ButterKnife.bind(this);
		rvMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		allDiaryListAdapter = new AllDiaryListAdapter(this);
		rvMain.setAdapter(allDiaryListAdapter);
		// The clicked position indexes the adapter's current data, which is whatever initData last
		// loaded.
		allDiaryListAdapter.setOnItemClickListener(position -> {
			DiaryBean item = allDiaryListAdapter.getItem(position);
			startActivity(new Intent(this, DiaryDetailActivity.class).putExtra("bean", item));
		});
		initData();
	}

	/**
	 * Clears before adding, so a repeated call reloads the list instead of duplicating it;
	 * onCreate runs it once after the adapter is attached.
	 */
	public void initData() {
		allDiaryListAdapter.clear();
		allDiaryListAdapter.addAll(SharePreUtils.getDiary());
	}

	@OnClick(R.id.ib_back)
	public void onClick() {
		onBackPressed();
	}
}
