package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.DropoffIcon
import app.icons2.searchIcon
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import icons.Circle

// The address card's icons: a dot where a trip starts, the pin where it ends, the search glass on
// an empty row.
val Nyc311.Pickup: ImageVector get() = Circle

/**
 * Pickup and Dropoff differ only in glyph, so the card tells a trip's two ends apart by icon
 * alone.
 */
val Nyc311.Dropoff: ImageVector get() = DropoffIcon

val Nyc311.Search: ImageVector get() = searchIcon
