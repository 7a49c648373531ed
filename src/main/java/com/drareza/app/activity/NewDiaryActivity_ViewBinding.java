/*
 * Connects NewDiaryActivity's annotated fields to views in its layout and routes clicks on the
 * back, save and all-diaries views to its onClick method. unbind() clears those fields and
 * listeners and may be called only once.
 */
package com.drareza.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewDiaryActivity_ViewBinding implements Unbinder {
  private NewDiaryActivity target;

  private View viewIbBack;

  private View viewTvSave;

  private View viewTvAll;

  @UiThread
  public NewDiaryActivity_ViewBinding(NewDiaryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDiaryActivity_ViewBinding(final NewDiaryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so layout
    // changes fail at bind time.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", AppCompatTextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", AppCompatTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    // Clicked views are kept so unbind() can remove their listeners.
    viewIbBack = view;
    // Repeated clicks in quick succession are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDiaryActivity target = this.target;
    // A second unbind() throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.tvName = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.etContent = null;

    // Listeners are detached so the views no longer call back into the released activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
