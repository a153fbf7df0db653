package app.field

/**
 * Where a date-and-time field stands: NONE before a day is chosen, Date while the date picker is
 * open, Time while the time picker is open (FieldDateTimeModel moves there once a day is chosen),
 * DATETIME once both are set. FormViewModel.onContactStateChanged follows this order.
 */
enum class FieldState {
    /**
     * The state a field starts in, before any day is chosen.
     */
    NONE,
    Date,
    Time,
    DATETIME,
}
