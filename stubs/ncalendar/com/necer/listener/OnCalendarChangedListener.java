// Stand-in for NCalendar's OnCalendarChangedListener (library not served).
package com.necer.listener;

import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /**
     * Takes MonthCalendar where NCalendar passes its BaseCalendar.
     */
    void onCalendarChange(MonthCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
