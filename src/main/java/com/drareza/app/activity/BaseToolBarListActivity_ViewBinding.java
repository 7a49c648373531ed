/*
 * Attaches the base list activity's three views by id and detaches them again. Binding starts from
 * the window's decor view unless a source view is given. unbind can run only once.
 */
package com.drareza.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BaseToolBarListActivity_ViewBinding implements Unbinder {
  private BaseToolBarListActivity target;

  @UiThread
  public BaseToolBarListActivity_ViewBinding(BaseToolBarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolBarListActivity_ViewBinding(BaseToolBarListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type. The noData
    // lookup is optional, so prompt may be left null.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    target.prompt = Utils.findOptionalViewAsType(source, R.id.noData, "field 'prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolBarListActivity target = this.target;
    // A second call finds target already null and throws, which keeps unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
    target.loading = null;
    target.prompt = null;
  }
}
