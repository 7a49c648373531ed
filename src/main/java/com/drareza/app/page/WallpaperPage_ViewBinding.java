/*
 * Connects WallpaperPage's annotated fields and its onClick handler to views in an inflated
 * layout, and disconnects them again. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can later detach
 * their listeners.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class WallpaperPage_ViewBinding implements Unbinder {
  private WallpaperPage target;

  private View viewTvDog;

  private View viewTvCat;

  public WallpaperPage_ViewBinding(final WallpaperPage target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tvDog' and method 'onClick'");
    target.tvDog = Utils.castView(view, R.id.tv_dog, "field 'tvDog'", AppCompatTextView.class);
    viewTvDog = view;
    // Both tabs route into the page's single onClick, which tells them apart by view id;
    // ButterKnife's debouncing listener wraps each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cat, "field 'tvCat' and method 'onClick'");
    target.tvCat = Utils.castView(view, R.id.tv_cat, "field 'tvCat'", AppCompatTextView.class);
    viewTvCat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WallpaperPage target = this.target;
    // A second unbind fails fast rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.tvDog = null;
    target.tvCat = null;

    // Listeners are removed so the views no longer call back into the page after unbinding.
    viewTvDog.setOnClickListener(null);
    viewTvDog = null;
    viewTvCat.setOnClickListener(null);
    viewTvCat = null;
  }
}
