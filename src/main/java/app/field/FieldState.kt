package app.field

/**
 * Where a date-and-time field stands. Date and Time mean that picker is open; NONE, TIME and
 * DATETIME are the closed states FieldDateTimeModel moves through as a day and then a time are
 * chosen.
 */
enum class FieldState {
    NONE,
    Date,
    Time,
    TIME,
    DATETIME,
}
