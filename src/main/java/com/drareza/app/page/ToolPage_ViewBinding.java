/*
 * Binds the tab bar and pager views into ToolPage's tbMain and vpMain fields, and clears them on
 * unbind.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.google.android.material.tabs.TabLayout;

public class ToolPage_ViewBinding implements Unbinder {
  private ToolPage target;

  public ToolPage_ViewBinding(ToolPage target, View source) {
    this.target = target;

    // Throws if either id is missing or has an unexpected type.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToolPage target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMain = null;
    target.vpMain = null;
  }
}
