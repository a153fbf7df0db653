package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.placeholderIcon
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Placeholder: no icon file in the tree draws the "Problem" icon (see app/icons2/PlaceholderIcons.kt).
val Nyc311.problemIcon: ImageVector get() = placeholderIcon("Problem")
