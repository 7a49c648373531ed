/*
 * Binds a VersionActivity's version and name text views and sends debounced clicks on the back
 * view to onClick. The back view is kept only so unbind can remove its listener, and unbind fails
 * if called twice.
 */
package com.drareza.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View ibBackView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // With no root given, the window's decor view is the search root, so the ids must exist in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    // Lookup throws when the id is missing. The message names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvName = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
