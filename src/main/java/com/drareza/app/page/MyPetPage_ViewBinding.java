/*
 * Looks up rv_main in an inflated view and assigns it to MyPetPage.rvMain, and clears that field
 * again in unbind.
 */
package com.drareza.app.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyPetPage_ViewBinding implements Unbinder {
  private MyPetPage target;

  public MyPetPage_ViewBinding(MyPetPage target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPetPage target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}
