/*
 * Draws an address field as a colored header, holding a label and a tappable address card, above
 * either a map snapshot or a fixed image. AddressField picks a top padding from whether a snapshot
 * exists and passes it to AddressDetails, which uses it to offset the card. Tapping the card opens
 * DalvoBexActivity with the field's current locId and coordinates. When that activity returns
 * RESULT_OK with extras, the values read back are handed to field.onValueChanged.
 */
package app.ui.field

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import app.icons.IconResolver
import app.icons2.SrPark
import app.theme.addressLineStyle
import app.theme.bodyMediumStyle
import app.theme.textColor
import app.theme.containerShape
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.Icons
import androidx.compose.ui.layout.ContentScale
import app.theme.headerBackground
import app.theme.headlineSmallStyle
import app.theme.shapes
import app.theme.titleSmallStyle
import app.theme.trailingIconColor
import image.rememberUriPainter

@Composable
fun AddressField(
    modifier: Modifier,
    field: FieldAddressModel
) {
    // The padding is 10 when a snapshot exists and 0 otherwise. The label and card offsets
    // subtract this same value, so their place from the header top does not change: with a
    // snapshot the label sits at 10 + (16 - 10) = 16dp, and without one at 0 + 16 = 16dp.
    val topPadding = (
            if (field.mapSnapshot != null) {
                10
            } else {
                0
            }
            ).toFloat()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is chained last, so it applies inside this column's background and
        // padding. zIndex 2 draws the header above the image sibling; offsets move drawing but not
        // layout, so the shifted card can reach over that image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.headerBackground)
                .padding(start = 16.dp, end = 16.dp)
                .padding(top = topPadding.dp)
                .zIndex(2f)
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = field.label,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .offset(y = 16.dp - topPadding.dp),
                style = MaterialTheme.typography.headlineSmallStyle()
            )
            AddressDetails(field, topPadding)
        }
        // A non-null snapshot is loaded through rememberUriPainter at full width and at least 92dp
        // tall. Otherwise a fixed drawable resource fills the width instead.
        field.mapSnapshot?.let {
            Image(
                painter = rememberUriPainter(it),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 92.dp),
                contentScale = ContentScale.FillWidth,
            )
        } ?: Image(
            painter = painterResource(2131165517),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun AddressDetails(
    field: FieldAddressModel,
    padding: Float,
) {
    val context = LocalContext.current
    // The callback acts only on RESULT_OK with non-null data and extras; in any other case the
    // field is left unchanged. Bundle returns null for a missing string key and 0.0 for a missing
    // double key, and those values are passed on as they are.
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            intent?.let {
                it.extras?.let { bundle ->
                    field.onValueChanged(
                        bundle.getString(IconResolver.getAppString(R.string.park_name_bundle)), // name
                        bundle.getString(IconResolver.getAppString(R.string.park_location_bundle)), // location
                        bundle.getString(IconResolver.getAppString(R.string.park_str_id_bundle)), //locId
                        bundle.getDouble(IconResolver.getAppString(R.string.latitude_bundle)), // latitude
                        bundle.getDouble(IconResolver.getAppString(R.string.longitude_bundle)), // longitude
                        bundle.getByteArray(IconResolver.getAppString(R.string.parkImage_bundle)), //image
                        null,
                        FormRequestStatus.Success(true)
                    )
                }
            }
        }
    }
    // The offset of 30dp minus the padding keeps the card at the same height whether or not a
    // snapshot exists. zIndex 3 draws the card above the label sibling.
    Row(
        modifier = Modifier
            .offset(y = 30.dp - padding.dp)
            .background(
                MaterialTheme.colorScheme.surface,
                shapes.containerShape
            )
            .clip(shapes.containerShape)
            .clickable {
                // The request carries the field's current locId, latitude and longitude. It uses
                // the same keys that the result callback reads back.
                val intent = Intent(
                    context,
                    DalvoBexActivity::class.java
                )
                intent.putExtra(
                    IconResolver.getAppString(R.string.park_str_id_bundle),
                    field.locId
                )
                intent.putExtra(
                    IconResolver.getAppString(R.string.latitude_bundle),
                    field.latitude
                )
                intent.putExtra(
                    IconResolver.getAppString(R.string.longitude_bundle),
                    field.longitude
                )
                // launch only starts the activity, and its result arrives later through the
                // callback above. onTap therefore runs before any returned values are applied.
                resultLauncher.launch(intent)
                field.onTap()
            }
            .padding(horizontal = 12.dp, vertical = 14.dp)
            .zIndex(3f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon falls back to Nyc311.SrPark when the field supplies none.
        Icon(
            imageVector = field.getIcon() ?: Nyc311.SrPark,
            contentDescription = null,
            tint = textColor,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without any address line, only the borough is shown
            if (listOf(field.line1, field.line2).all { it == null }) {
                Text(
                    text = field.borough.orEmpty(),
                    style = MaterialTheme.typography.bodyMediumStyle()
                )
            } else {
                // line1 is preferred as the title. If only line2 is set, the borough becomes the
                // title and line2 appears beneath it, and a null borough shows as empty text.
                Text(
                    text = field.line1 ?: field.borough.orEmpty(),
                    style = MaterialTheme.typography.titleSmallStyle(),
                )
                field.line2?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.addressLineStyle()
                    )
                }
            }
        }
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.trailingIconColor,
        )
    }
}
