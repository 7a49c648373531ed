/*
 * Binds AboutActivity's version text and sends back-button clicks to its onClick through a
 * debounced listener; unbind clears both.
 */
package com.drareza.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;

	private View ibBackView;

	public AboutActivity_ViewBinding(AboutActivity target) {
		// Views are looked up from the decor view, so setContentView must come first.
		this(target, target.getWindow().getDecorView());
	}

	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;

		View view;
		target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
		ibBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// target is nulled before anything is cleared, so a second unbind throws instead of
		// running on fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.version = null;

		ibBackView.setOnClickListener(null);
		ibBackView = null;
	}
}
