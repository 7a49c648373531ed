/*
 * Binds rv_main, tv_dog and tv_cat into PetTypePage. The two tab views also get debouncing click
 * listeners that forward to PetTypePage.onClick. unbind nulls the three fields and removes both
 * listeners, and a second call throws because target is already null.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PetTypePage_ViewBinding implements Unbinder {
  private PetTypePage target;

  /**
   * Kept so unbind can detach the listeners after the page's fields have been nulled.
   */
  private View dogClickView;

  private View catClickView;

  public PetTypePage_ViewBinding(PetTypePage target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    View view;
    // Throws if tv_dog is missing, and castView throws if it is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tvDog' and method 'onClick'");
    target.tvDog = Utils.castView(view, R.id.tv_dog, "field 'tvDog'", AppCompatTextView.class);
    dogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cat, "field 'tvCat' and method 'onClick'");
    target.tvCat = Utils.castView(view, R.id.tv_cat, "field 'tvCat'", AppCompatTextView.class);
    catClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetTypePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.tvDog = null;
    target.tvCat = null;

    // Detaching the listeners drops the views' references back to the page.
    dogClickView.setOnClickListener(null);
    dogClickView = null;
    catClickView.setOnClickListener(null);
    catClickView = null;
  }
}
