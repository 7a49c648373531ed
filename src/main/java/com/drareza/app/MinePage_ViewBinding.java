/*
 * Wires MinePage to its inflated layout. The constructor looks up each required view by id, stores
 * the typed ones in the page's fields, and gives the clickable ones a listener that forwards to
 * MinePage.onClick. unbind() undoes this once, clearing the page's fields and the listeners so the
 * views no longer reference the page.
 */
package com.drareza.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MinePage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here marks the bindings as already
   * released.
   */
  private MinePage target;

  /**
   * Kept only so unbind() can remove the click listeners. Rows such as ll_version have no field on
   * the page but still need their listener cleared.
   */
  private View llAnimalView;
  private View llOrderView;
  private View tvOpenView;
  private View llVersionView;
  private View llGradeView;
  private View llAboutView;
  private View llConnectView;
  private View llPrivateView;
  private View llUserAgreementView;

  @UiThread
  public MinePage_ViewBinding(MinePage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // the view has another type, so the layout and the page must stay in step.
    target.tvDogs = Utils.findRequiredViewAsType(source, R.id.tv_dogs, "field 'tvDogs'", AppCompatTextView.class);
    target.tvCats = Utils.findRequiredViewAsType(source, R.id.tv_cats, "field 'tvCats'", AppCompatTextView.class);
    // One lookup serves both the field and the click method, and the description names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.ll_animal, "field 'llAnimal' and method 'onClick'");
    target.llAnimal = Utils.castView(view, R.id.ll_animal, "field 'llAnimal'", LinearLayoutCompat.class);
    llAnimalView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap opens one screen. Every row forwards to the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayoutCompat.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", AppCompatTextView.class);
    target.tvVipDetail = Utils.findRequiredViewAsType(source, R.id.tv_vip_detail, "field 'tvVipDetail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", AppCompatTextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These rows bind only the click method; MinePage has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClick'");
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect, "method 'onClick'");
    llConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onClick'");
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userAgreement, "method 'onClick'");
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePage target = this.target;
    // A second unbind fails here instead of reaching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDogs = null;
    target.tvCats = null;
    target.llAnimal = null;
    target.llOrder = null;
    target.tvVipName = null;
    target.tvVipDetail = null;
    target.tvOpen = null;

    // Removing the listener drops the view's reference to the page, held through the anonymous
    // listener, so a view that outlives the binding cannot keep the page alive.
    llAnimalView.setOnClickListener(null);
    llAnimalView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llConnectView.setOnClickListener(null);
    llConnectView = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
  }
}
