/*
 * Wires the contact screen's email text and back button to the activity's single onClick handler,
 * and removes those listeners again on unbind.
 */
package com.drareza.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener. Without these fields the
   * listeners would stay attached after unbind.
   */
  private View emailView;

  private View backView;

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'onClick'");
    emailView = view;
    // Both views forward to the same target.onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    emailView.setOnClickListener(null);
    emailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
