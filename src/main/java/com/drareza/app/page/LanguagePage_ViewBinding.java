/*
 * Binds LanguagePage's rvMain field to the rv_main view when ButterKnife.bind runs. unbind sets
 * the field back to null and throws if the bindings were already cleared.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LanguagePage_ViewBinding implements Unbinder {
  private LanguagePage target;

  @UiThread
  public LanguagePage_ViewBinding(LanguagePage target, View source) {
    this.target = target;

    // Throws if rv_main is missing from the layout or is not an EasyRecyclerView.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}
