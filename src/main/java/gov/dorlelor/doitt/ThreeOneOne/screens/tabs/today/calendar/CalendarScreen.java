/*
 * Gives the calendar screen and three of its elements singleton objects whose toString returns a
 * readable label, with each element's label built from the screen's own label.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar;

public final class CalendarScreen {
    public static final class BackButton {
        @Override
        public final String toString() {
            // The concatenation calls the outer singleton's toString, so this yields "Calendar:
            // Back Button", and renaming the screen changes every element label with it.
            return CalendarScreen.INSTANCE + ": Back Button";
        }
        public static final CalendarScreen.BackButton INSTANCE = new CalendarScreen.BackButton();
    }
    public static final class GridCell {
        @Override
        public final String toString() {
            return CalendarScreen.INSTANCE + ": Grid";
        }
        public static final CalendarScreen.GridCell INSTANCE = new CalendarScreen.GridCell();
    }
    public static final class DayCell {
        @Override
        public final String toString() {
            return CalendarScreen.INSTANCE + ": Day";
        }
        public static final CalendarScreen.DayCell INSTANCE = new CalendarScreen.DayCell();
    }

    @Override
    public final String toString() {
        return "Calendar";
    }

    public static final CalendarScreen INSTANCE = new CalendarScreen();
}
