// Stand-in for NCalendar's MonthCalendar (library not served): a 6x7 month grid, Sunday first,
// whose cells come from the CalendarAdapter; one selected day.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MonthCalendar extends LinearLayout {
    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener onCalendarChangedListener;
    /** First day of the month shown. */
    private LocalDate month;
    private LocalDate selectedDate;
    private final List<View> cells = new ArrayList<>();
    private final List<LocalDate> cellDates = new ArrayList<>();

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedDate = new LocalDate();
        month = selectedDate.withDayOfMonth(1);
        // Once attached (the caller has set its listener and adapter by then), today is reported
        // as the initial selection.
        post(() -> select(selectedDate, DateChangeBehavior.API));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        buildPage();
    }

    public void toLastPager() {
        month = month.minusMonths(1);
        buildPage();
        notifyChanged(month, DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        month = month.plusMonths(1);
        buildPage();
        notifyChanged(month, DateChangeBehavior.PAGE);
    }

    public void toToday() {
        select(new LocalDate(), DateChangeBehavior.API);
    }

    /** Selects the day given as yyyy-MM-dd. */
    public void jumpDate(String formatDate) {
        select(LocalDate.parse(formatDate), DateChangeBehavior.API);
    }

    /** Binds every cell of the page again. */
    public void notifyCalendar() {
        LocalDate today = new LocalDate();
        List<LocalDate> selected = Collections.singletonList(selectedDate);
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            LocalDate date = cellDates.get(i);
            if (date.getMonthOfYear() != month.getMonthOfYear()) {
                calendarAdapter.onBindLastOrNextMonthView(cell, date, selected);
            } else if (date.equals(today)) {
                calendarAdapter.onBindToadyView(cell, date, selected);
            } else {
                calendarAdapter.onBindCurrentMonthOrWeekView(cell, date, selected);
            }
        }
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selectedDate = date;
        if (!date.withDayOfMonth(1).equals(month)) {
            month = date.withDayOfMonth(1);
            buildPage();
        } else {
            notifyCalendar();
        }
        notifyChanged(date, behavior);
    }

    private void notifyChanged(LocalDate date, DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    /** Makes fresh cells for the month shown, starting on the Sunday on or before its first day. */
    private void buildPage() {
        if (calendarAdapter == null) {
            return;
        }
        removeAllViews();
        cells.clear();
        cellDates.clear();
        // Joda numbers Monday 1 to Sunday 7, so Sunday steps back 0 days.
        LocalDate date = month.minusDays(month.getDayOfWeek() % 7);
        for (int row = 0; row < 6; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
            for (int column = 0; column < 7; column++) {
                View cell = calendarAdapter.getCalendarItemView(getContext());
                LocalDate cellDate = date;
                cell.setOnClickListener(v -> select(cellDate, DateChangeBehavior.CLICK));
                rowLayout.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                cells.add(cell);
                cellDates.add(cellDate);
                date = date.plusDays(1);
            }
        }
        notifyCalendar();
    }
}
