/*
 * Binds NamingPage's views and its click handling to the inflated layout. For each of the seven
 * clickable ids, the constructor finds the view, casts it into the matching field, keeps the view
 * in a private field and attaches a debouncing listener that forwards to NamingPage.onClick.
 * tv_man and tv_woman are bound as fields only, since onClick just recolors them. unbind nulls the
 * page's fields and detaches every listener, and it may run only once.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class NamingPage_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also makes any second unbind call throw.
   */
  private NamingPage target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the page's own fields
   * have been cleared.
   */
  private View dogClickView;

  private View catClickView;

  private View manClickView;

  private View womanClickView;

  private View chineseClickView;

  private View englishClickView;

  private View nextClickView;

  public NamingPage_ViewBinding(NamingPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is absent,
    // and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tvDog' and method 'onClick'");
    target.tvDog = Utils.castView(view, R.id.tv_dog, "field 'tvDog'", AppCompatTextView.class);
    dogClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which branches on the view id.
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
    view = Utils.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onClick'");
    target.ivMan = Utils.castView(view, R.id.iv_man, "field 'ivMan'", AppCompatImageView.class);
    manClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "field 'ivWoman' and method 'onClick'");
    target.ivWoman = Utils.castView(view, R.id.iv_woman, "field 'ivWoman'", AppCompatImageView.class);
    womanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese, "field 'tvChinese' and method 'onClick'");
    target.tvChinese = Utils.castView(view, R.id.tv_chinese, "field 'tvChinese'", AppCompatTextView.class);
    chineseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'tvEnglish' and method 'onClick'");
    target.tvEnglish = Utils.castView(view, R.id.tv_english, "field 'tvEnglish'", AppCompatTextView.class);
    englishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These labels get no listener because they only change color when the icons are clicked.
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", AppCompatTextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NamingPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDog = null;
    target.tvCat = null;
    target.ivMan = null;
    target.ivWoman = null;
    target.tvChinese = null;
    target.tvEnglish = null;
    target.tvNext = null;
    target.tvMan = null;
    target.tvWoman = null;

    // Removing the listeners drops the views' references back to the page through the anonymous
    // classes.
    dogClickView.setOnClickListener(null);
    dogClickView = null;
    catClickView.setOnClickListener(null);
    catClickView = null;
    manClickView.setOnClickListener(null);
    manClickView = null;
    womanClickView.setOnClickListener(null);
    womanClickView = null;
    chineseClickView.setOnClickListener(null);
    chineseClickView = null;
    englishClickView.setOnClickListener(null);
    englishClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
