/*
 * Connects WebLoadActivity's title text view, web view and back button from a given view tree, and
 * forwards debounced back-button taps to the activity's onClick(). unbind() later drops those
 * references and the listener.
 */
package com.drareza.app.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class WebLoadActivity_ViewBinding implements Unbinder {
  private WebLoadActivity target;

  private View viewIbBack;

  public WebLoadActivity_ViewBinding(WebLoadActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebLoadActivity_ViewBinding(final WebLoadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.webMain = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webMain'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebLoadActivity target = this.target;
    // Unbinding twice throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webMain = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
