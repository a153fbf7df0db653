/*
 * Renders a subway station field as a background image tinted with the selected line's colour,
 * with the address row drawn in a badge on top. The activity-result launcher is created here and
 * remembered across recompositions. Its results go to subwayResultHandler, which writes the chosen
 * station into the field model.
 */
package app.ui.field

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.textfield.BottomSheetScreenState

@Composable
fun SubwayLineField(modifier: Modifier, screenState: BottomSheetScreenState, field: FieldAddressModel) {
    val context = LocalContext.current
    // The launcher must be registered during composition, before anything calls launch, which is
    // why it is built here and passed down to AddressTextContent.
    val onSubwayResult = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = {
        subwayResultHandler(field, it)
    })

    Box(modifier = Modifier.fillMaxWidth().then(modifier), contentAlignment = Alignment.CenterStart) {
        val background = painterResource(2131165523)

        // Uppercasing lets lowercase line ids match the cases below; a null line2 stays null.
        val line = field.line2?.uppercase()

        // Line colours at about 10% alpha, used to tint the background
        var badgeColor = Color.Unspecified

        // Values with no matching case, including null, keep Color.Unspecified. For example, "a"
        // becomes "A" and picks 0x1A0039A6.
        when(line) {
            "1","2","3"->badgeColor = Color(0x1AEE352E)
            "4","5","6"->badgeColor = Color(0x1A00933C)
            "7"->badgeColor = Color(0x1AB933AD)
            "A","C","E"->badgeColor = Color(0x1A0039A6)
            "G"->badgeColor = Color(0x1A6CBE45)
            "B","D","F","M"->badgeColor = Color(0x1AFF6319)
            "L"->badgeColor = Color(0x1AA7A9AC)
            "N","Q","R","W"->badgeColor = Color(0x1AFCCC0A)
            "S","H","FS"->badgeColor = Color(0x1A808183)
            "Z","J"->badgeColor = Color(0x1A996633)
            "SIR"->badgeColor = Color(0x1A002B7F)
        }
        // BlendMode.Color takes hue and saturation from the tint and keeps the image's own
        // lightness.
        val colorFilter = ColorFilter.tint(badgeColor, BlendMode.Color)

        // The image fills the box width and scales to its height, with no content description
        // since it is decorative.
        Image(
            painter = background,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
            colorFilter = colorFilter
        )

        val padding = 10.dp
        // The badge is inset 10dp on every side, so the tinted image shows around the address row.
        FieldOptionBadge(
            modifier = Modifier.padding(horizontal = padding, vertical = padding),
            showBorder = false,
            fillWidth = true,
        ) {
            AddressTextContent(field, screenState, onSubwayResult, context)
        }
    }
}
