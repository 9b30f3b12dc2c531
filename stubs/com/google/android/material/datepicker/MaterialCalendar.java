/*
 * Stand-in for the Material date picker's calendar: calendarSelector is its selector (1 days,
 * 2 years) and setSelector sets it.
 */
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector = 1;

    /**
     * Only stores the value, while Material's calendar also switches between its day and year
     * views.
     */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
