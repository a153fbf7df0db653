package app.ui.field

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.field.FieldPhotoModel
import app.field.UriImage

/** The end spacing of a text field card (renderFieldWithOptions) when its caller gives none. */
val DefaultScale: Dp = 16.dp

/** The height of [lines] of text at [size] sp, in dp at the current font scale. */
@Composable
fun textLineHeight(size: Int, lines: Float): Dp = with(LocalDensity.current) { (size * lines).sp.toDp() }

/**
 * The photo row under a text field (renderFieldWithPhoto): a 48 dp thumbnail per attached photo,
 * which hands the photo to onAttachmentTap when tapped, then an add button while fewer than
 * maxLength photos are attached; it picks from the gallery and hands the picked photos to
 * onAttachmentAdd.
 */
@Composable
fun FieldPhotoRow(photo: FieldPhotoModel) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) photo.onAttachmentAdd(uris)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        photo.attachments.forEach { attachment ->
            val bitmap = (attachment as? UriImage)?.let { image ->
                image.decodedBitmap ?: image.decodeScaled(1)?.asImageBitmap()?.also { image.decodedBitmap = it }
            }
            if (bitmap != null) {
                Image(
                    bitmap,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clickable { photo.onAttachmentTap(attachment) },
                    contentScale = ContentScale.Crop
                )
            }
        }
        if (photo.attachments.size < photo.maxLength) {
            IconButton(onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        }
    }
}
