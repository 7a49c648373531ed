// Stand-in for NCalendar's CalendarAdapter (library not served): makes and binds the day cells.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {
    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList);
}
