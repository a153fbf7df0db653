package app.dalvobex

/** A parks-in-view row's second line (SearchResultAdapter): the park's address. */
val Park.detail: String get() = location

/** A parks-in-view row's distance, as the selected park's card shows it. */
fun Park.label(): String = distanceLabel()
