package com.drareza.app.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;

public class DiaryPage_ViewBinding implements Unbinder {
  private DiaryPage target;

  private View view2131296525;

  private View view2131296530;

  private View view2131296948;

  private View view2131296917;

  @UiThread
  public DiaryPage_ViewBinding(final DiaryPage target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.wbBar = Utils.findRequiredViewAsType(source, R.id.wb_bar, "field 'wbBar'", WeekBar.class);
    target.mtCal = Utils.findRequiredViewAsType(source, R.id.mt_cal, "field 'mtCal'", MonthCalendar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onClick'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.wbBar = null;
    target.mtCal = null;
    target.rvMain = null;

    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
