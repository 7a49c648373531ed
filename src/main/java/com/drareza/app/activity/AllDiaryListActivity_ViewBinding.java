/*
 * Binds AllDiaryListActivity's list view and sends back-button clicks to its onClick through a
 * debounced listener; unbind undoes both.
 */
package com.drareza.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AllDiaryListActivity_ViewBinding implements Unbinder {
	private AllDiaryListActivity target;

	private View ibBackView;

	public AllDiaryListActivity_ViewBinding(AllDiaryListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AllDiaryListActivity_ViewBinding(final AllDiaryListActivity target, View source) {
		this.target = target;

		View view;
		// Throws if rv_main is absent or is not an EasyRecyclerView, naming the field in the
		// message.
		target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
		ibBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	/**
	 * Nulls the target first so that a repeated call throws, then clears the field and detaches
	 * the listener so the view no longer references the activity.
	 */
	@Override
	public void unbind() {
		AllDiaryListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvMain = null;

		ibBackView.setOnClickListener(null);
		ibBackView = null;
	}
}
