package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.Nyc311
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/** The app's logo glyph (the loading rows' placeholder icon). */
val Nyc311.Logo: ImageVector
    get() = this.Nyc311
