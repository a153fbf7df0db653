package app.today.views;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity;

/**
 * Lets the city calendar inject its presenter without knowing the concrete component.
 */
public interface TodayViewInjector {
    void injectCalendarActivity(CalendarActivity activity);
}
