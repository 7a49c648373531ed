/*
 * Wires AddPetActivity's views for ButterKnife. The constructor finds each required view under the
 * given root, stores it in the activity's fields and attaches debounced click listeners that all
 * forward to onClick(View); unbind reverses this. Binding must follow setContentView, and unbind
 * may run only once, because the first call clears the target.
 */
package com.drareza.app.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPetActivity_ViewBinding implements Unbinder {
	private AddPetActivity target;

	private View ivMainView;
	private View ibBackView;
	private View tvSetView;
	private View llBirthdayView;
	private View tvSaveView;

	/**
	 * The window's decor view is the lookup root, so the content view must already be set.
	 */
	public AddPetActivity_ViewBinding(AddPetActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddPetActivity_ViewBinding(final AddPetActivity target, View source) {
		this.target = target;

		View view;
		// iv_main is both a bound field and a click source, so it is looked up once, cast, and
		// kept for unbinding.
		view = Utils.findRequiredView(source, R.id.iv_main, "field 'ivMain' and method 'onClick'");
		target.ivMain = Utils.castView(view, R.id.iv_main, "field 'ivMain'", CircleImageView.class);
		ivMainView = view;
		// Each listener passes the clicked view on, and onClick switches on its id; the debouncing
		// base class filters rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// A missing id or a view of the wrong type makes these lookups throw, with the field named
		// in the message.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
		target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
		target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", AppCompatTextView.class);
		target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
		target.rgInjection = Utils.findRequiredViewAsType(source, R.id.rg_injection, "field 'rgInjection'", RadioGroup.class);
		target.rgSterilization = Utils.findRequiredViewAsType(source, R.id.rg_sterilization, "field 'rgSterilization'", RadioGroup.class);
		view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
		ibBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
		tvSetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
		llBirthdayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
		tvSaveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clears the target first so that a second call fails fast with IllegalStateException, then
	 * nulls the fields and detaches every listener so the views no longer hold the activity.
	 */
	@Override
	public void unbind() {
		AddPetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivMain = null;
		target.etName = null;
		target.rgType = null;
		target.tvBirthday = null;
		target.rgSex = null;
		target.rgInjection = null;
		target.rgSterilization = null;

		ivMainView.setOnClickListener(null);
		ivMainView = null;
		ibBackView.setOnClickListener(null);
		ibBackView = null;
		tvSetView.setOnClickListener(null);
		tvSetView = null;
		llBirthdayView.setOnClickListener(null);
		llBirthdayView = null;
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
	}
}
