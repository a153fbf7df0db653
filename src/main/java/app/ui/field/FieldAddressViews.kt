/*
 * Renders a form address field as a labeled, tappable card that opens a map picker and writes any
 * returned address back into the model. renderFieldItem draws the label, calls renderAddressField,
 * and places either the chosen map snapshot or a bundled drawable below it. renderAddressField
 * registers the result launcher, picks its leading icon or spinner from the model's request
 * status, and shows the hint or the address lines. Whether a map snapshot exists sets the card's
 * vertical offset, its bottom spacer, its icon tint and which image is shown.
 */
package app.ui.field

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.app.ActivityOptionsCompat
import common.LoadingIndicator
import dimens.elevation
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.nyc311.Sr311
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import icons.trailingIcon
import image.rememberUriPainter
import location.PermissionException
import map.createMapIntent
import permissions.CheckCameraPermission as RequestCurrentLocation
import theme.addressDetailStyle
import theme.addressSetIconColor
import theme.addressStyle
import theme.appShapes
import theme.fieldBackground
import app.theme.fieldShape
import app.theme.iconTint
import theme.labelStyle
import app.theme.placeholderTextStyle as placeholderStyle
import theme.secondaryIconTint

@Composable
fun renderAddressField(field: FieldAddressModel, spaceVal: Float) {
    val context = LocalContext.current

    // The launcher is remembered across recompositions. A result is read only when the activity
    // returns RESULT_OK and carries extras.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.extras?.let { extras ->
                val address = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<NycAddress>("map_param_address")
                } else {
                    extras.getParcelable("map_param_address", NycAddress::class.java)
                }
                if (address != null) {
                    // A found address updates every part of the field in one call and sets the
                    // status to Success(true). A missing address leaves the field unchanged, and a
                    // null buildingId is passed as null.
                    field.onValueChanged(
                        address.getShortAddress(),
                        address.getBoroughName(),
                        address.buildingId?.toString(),
                        address.latitude,
                        address.longitude,
                        address.mapSnapshot,
                        address,
                        FormRequestStatus.Success(true)
                    )
                }
            }
        }
    }

    Row(
        modifier = Modifier
            .offset(y = (30 - spaceVal).dp)
            .shadow(elevation(1, 0), appShapes.fieldShape)
            .background(MaterialTheme.colorScheme.surface, appShapes.fieldShape)
            .clip(appShapes.fieldShape)
            .clickable {
                // Each tap builds the map intent from the current field, launches it with custom
                // transition animations, and only then notifies the model through onTap.
                val intent = createMapIntent(context, field)
                val options = ActivityOptionsCompat.makeCustomAnimation(context, 2130771997, 2130772021)
                launcher.launch(intent, options)
                field.onTap()
            }
            .padding(horizontal = 12.dp, vertical = 14.dp)
            .zIndex(3f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the Success branch overrides this tint; every other status keeps the default
        // iconTint.
        var iconTint = MaterialTheme.colorScheme.iconTint
        // Leading icon reflects the current request status
        val statusIcon: ImageVector? = when (val status = field.status) {
            is FormRequestStatus.Idle -> {
                // An Idle status with state true calls RequestCurrentLocation with onAutoLocate
                // but shows no leading icon.
                if (status.state) {
                    RequestCurrentLocation(field.onAutoLocate)
                }
                null
            }
            is FormRequestStatus.Error -> {
                val exception = status.exception
                // Only a PermissionException calls RequestCurrentLocation again, but every Error
                // status shows the LocationOff icon.
                if (exception is PermissionException) {
                    RequestCurrentLocation(field.onAutoLocate)
                }
                Icons.Outlined.LocationOff
            }
            is FormRequestStatus.Loading -> {
                // Loading draws the spinner in the icon slot itself, so no vector icon follows it.
                LoadingIndicator(size = 28.dp, strokeWidth = 3.dp)
                null
            }
            is FormRequestStatus.Success -> {
                // Without a map snapshot the icon uses onSurface, and with one it uses
                // addressSetIconColor. The model's own icon takes priority, and Sr311 is the
                // fallback.
                iconTint = if (field.mapSnapshot == null) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.addressSetIconColor
                }
                field.getIcon() ?: Nyc311.Sr311
            }
            else -> null
        }
        if (statusIcon != null) {
            Icon(statusIcon, null, tint = iconTint)
        }

        Column(modifier = Modifier.weight(1f, true).padding(start = 12.dp, end = 8.dp)) {
            // The hint appears alone only when both lines are null. If only line1 is null, the
            // hint takes its place in address style, above line2.
            if (arrayOf(field.line1, field.line2).all { it == null }) {
                Text(field.hint, style = MaterialTheme.typography.placeholderStyle)
            } else {
                Text(field.line1 ?: field.hint, style = MaterialTheme.typography.addressStyle)
                field.line2?.let {
                    Text(it, style = MaterialTheme.typography.addressDetailStyle)
                }
            }
        }

        // The trailing icon shows for every status; the weighted column before it takes up the
        // remaining width.
        Icon(trailingIcon, null, tint = MaterialTheme.colorScheme.secondaryIconTint)
    }
}

@Composable
fun renderFieldItem(modifier: Modifier, field: FieldAddressModel) {
    // paddingVal feeds both the card offset and the spacer below it. With a snapshot it is 5,
    // giving a 25 dp offset and a 5 dp spacer; without one it is 0, giving 30 dp and an empty
    // spacer.
    val paddingVal = if (field.mapSnapshot == null) {
        0f
    } else {
        5f
    }

    Column {
        // zIndex 2 draws this block over the sibling image that follows it. The caller's modifier
        // is applied last, after the internal padding and zIndex.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.fieldBackground, RectangleShape)
                .padding(start = 16.dp, end = 16.dp)
                .zIndex(2f)
                .then(modifier)
        ) {
            Text(
                field.label,
                modifier = Modifier.padding(start = 14.dp).offset(y = 16.dp),
                style = MaterialTheme.typography.labelStyle
            )
            renderAddressField(field, paddingVal)
            Spacer(modifier = Modifier.size(paddingVal.dp))
        }

        val snapshotUri = field.mapSnapshot
        // A snapshot URI is drawn at full width and at least 110 dp tall. Otherwise a bundled
        // drawable fills the width with no minimum height.
        if (snapshotUri != null) {
            Image(
                painter = rememberUriPainter(snapshotUri),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().heightIn(min = 110.dp),
                contentScale = ContentScale.FillWidth
            )
        } else {
            Image(
                painter = painterResource(2131165522),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
