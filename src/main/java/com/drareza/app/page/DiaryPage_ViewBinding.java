/*
 * Connects DiaryPage to its inflated layout. The constructor, run by ButterKnife.bind, finds the
 * four annotated views and stores them in the fragment's fields, then wires four buttons to
 * DiaryPage.onClick. unbind reverses this by nulling the fields and clearing the listeners, and it
 * may run only once.
 */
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
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private DiaryPage target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View viewIvLast;

  private View viewIvNext;

  private View viewTvToday;

  private View viewTvNew;

  @UiThread
  public DiaryPage_ViewBinding(final DiaryPage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The error message names the field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.wbBar = Utils.findRequiredViewAsType(source, R.id.wb_bar, "field 'wbBar'", WeekBar.class);
    target.mtCal = Utils.findRequiredViewAsType(source, R.id.mt_cal, "field 'mtCal'", MonthCalendar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    viewIvLast = view;
    // All four buttons call the same onClick, which chooses its action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onClick'");
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    viewTvNew = view;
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
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.wbBar = null;
    target.mtCal = null;
    target.rvMain = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
  }
}
