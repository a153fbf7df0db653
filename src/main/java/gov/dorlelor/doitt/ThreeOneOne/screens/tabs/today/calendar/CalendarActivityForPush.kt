/*
 * Declares a subclass of CalendarActivity that adds no members of its own.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar

class CalendarActivityForPush : CalendarActivity()
