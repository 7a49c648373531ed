/*
 * Adds the toolbar and title views to the base list activity's bindings. The base part is bound
 * first and cleared last.
 */
package com.drareza.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.drareza.app.R;

public class BuyRecordListActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private BuyRecordListActivity target;

  @UiThread
  public BuyRecordListActivity_ViewBinding(BuyRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordListActivity_ViewBinding(BuyRecordListActivity target, View source) {
    // The super constructor binds rv_main, loading and noData before this class binds its own two
    // views.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;

    // Clears this class's two fields first, then lets the base clear its own. The base keeps a
    // separate target reference, so its already-cleared check works on its own.
    super.unbind();
  }
}
