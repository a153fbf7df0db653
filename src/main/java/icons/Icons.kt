package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons3.TermsOfUseIcon
import app.icons5.CardIcon
import app.icons5.CashIcon
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/* Icons the screens name that stand elsewhere: in Material's icon set or in the icon builders. */

val Nyc311.RadioSelected: ImageVector get() = Icons.Filled.RadioButtonChecked

val Nyc311.RadioUnselected: ImageVector get() = Icons.Filled.RadioButtonUnchecked

/** The small dot that marks a request with unread changes. */
val Nyc311.Circle: ImageVector get() = Icons.Filled.Circle

val MyLocationIcon: ImageVector get() = Icons.Filled.MyLocation

/**
 * TermsIcon, cashIcon and cardIcon call getIcon on every read.
 */
val TermsIcon: ImageVector get() = TermsOfUseIcon.getIcon()

val cashIcon: ImageVector get() = CashIcon.getIcon()

val cardIcon: ImageVector get() = CardIcon.getIcon()

object NavigationIcons {
    fun close(): ImageVector = Icons.Filled.Close
}

/**
 * Built on the first read of Request and reused on every read after.
 */
private var request: ImageVector? = null

/** Placeholder for the request icon, which no file draws: one solid rounded square. */
val Nyc311.Request: ImageVector
    get() = request ?: ImageVector.Builder("Request", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // A square from 3 to 21 on both axes: the straight edges run 6 to 18, and each arc of
            // radius 3 turns one corner.
            moveTo(6f, 3f)
            horizontalLineTo(18f)
            arcTo(3f, 3f, 0f, false, true, 21f, 6f)
            verticalLineTo(18f)
            arcTo(3f, 3f, 0f, false, true, 18f, 21f)
            horizontalLineTo(6f)
            arcTo(3f, 3f, 0f, false, true, 3f, 18f)
            verticalLineTo(6f)
            arcTo(3f, 3f, 0f, false, true, 6f, 3f)
            close()
        }
    }.build().also { request = it }

/** The icon of an entry in the new-request menu. */
val Nyc311.RequestIcon: ImageVector get() = Request
