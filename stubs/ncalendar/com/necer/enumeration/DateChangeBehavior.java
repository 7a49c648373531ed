// Stand-in for NCalendar's DateChangeBehavior (library not served): why the calendar's date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    CLICK,
    PAGE,
    API
}
