package app.today.views;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity;

/** Injects the city calendar (ContextAvailableListener's calendar branch); TodayViewInjector serves it. */
public interface ComposeScreenBase {
    /**
     * TodayViewInjector's default implementation forwards this to injectCalendarActivity.
     */
    void inject(CalendarActivity activity);
}
