package app.today.views;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity;

/**
 * Lets the city calendar inject its presenter without knowing the concrete component.
 */
public interface TodayViewInjector extends ComposeScreenBase {
    void injectCalendarActivity(CalendarActivity activity);

    /**
     * A default method, so a component only implements injectCalendarActivity. The activity is
     * passed on unchanged.
     */
    @Override
    default void inject(CalendarActivity activity) {
        injectCalendarActivity(activity);
    }
}
