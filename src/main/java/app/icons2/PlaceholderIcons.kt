package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/*
 * Placeholders for icons that IconResolver names but no icon file in the tree draws. Each one is a
 * 24 dp vector holding one solid shape (a circle, square, diamond or triangle, picked by its
 * resolver key so that neighbouring icons differ), filled black so that an Icon's tint colours it
 * like the real icons; built on first read and reused afterwards. Replace one with its real paths
 * once they turn up.
 */
private val placeholders = HashMap<String, ImageVector>()

internal fun placeholderIcon(name: String): ImageVector = placeholders.getOrPut(name) {
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            when (Math.floorMod(name.hashCode(), 4)) {
                0 -> { moveTo(12f, 3f); arcTo(9f, 9f, 0f, true, true, 12f, 21f); arcTo(9f, 9f, 0f, true, true, 12f, 3f) }
                1 -> { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 20f); lineTo(4f, 20f) }
                2 -> { moveTo(12f, 2f); lineTo(22f, 12f); lineTo(12f, 22f); lineTo(2f, 12f) }
                else -> { moveTo(12f, 3f); lineTo(22f, 21f); lineTo(2f, 21f) }
            }
            close()
        }
    }.build()
}

val Nyc311.calendar: ImageVector get() = placeholderIcon("Calendar")
val Nyc311.camping: ImageVector get() = placeholderIcon("Camping")
val Nyc311.eventsIcon: ImageVector get() = placeholderIcon("Events")
val Nyc311.fakeVaccineProof: ImageVector get() = placeholderIcon("FakeVaccineProof")
val Nyc311.fireworks: ImageVector get() = placeholderIcon("Fireworks")
val Nyc311.freezing: ImageVector get() = placeholderIcon("Freezing")
val Nyc311.mask: ImageVector get() = placeholderIcon("Mask")
val Nyc311.meals: ImageVector get() = placeholderIcon("Meals")
val Nyc311.recreation: ImageVector get() = placeholderIcon("Recreation")
val Nyc311.srDirtySidewalkIcon: ImageVector get() = placeholderIcon("SrDirtySidewalk")
val Nyc311.srDriverComplaint: ImageVector get() = placeholderIcon("SrDriverComplaint")
val Nyc311.srEncampment: ImageVector get() = placeholderIcon("SrEncampment")
val Nyc311.srFoodPoisoning: ImageVector get() = placeholderIcon("SrFoodPoisoning")
val Nyc311.srIcyStreet: ImageVector get() = placeholderIcon("SrIcyStreet")
val Nyc311.srMissedCollection: ImageVector get() = placeholderIcon("SrMissedCollection")
val Nyc311.srNewTree: ImageVector get() = placeholderIcon("SrNewTree")
val Nyc311.srNewspaperBox: ImageVector get() = placeholderIcon("SrNewspaperBox")
val Nyc311.srZenreDex: ImageVector get() = placeholderIcon("SrZenreDex")
val Nyc311.upDownCaret: ImageVector get() = placeholderIcon("UpDownCaret")
