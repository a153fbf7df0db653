/*
 * Builds a form's photo attachment field. A bordered box holds a container whose first row shows
 * three thumbnail slots and whose second row holds camera and gallery buttons. Every piece shares
 * one FieldPhotoModel: thumbnails open attachments through it, camera and gallery results are
 * added through it, and both buttons disable once its attachments reach maxLength. Each thumbnail
 * bitmap is decoded once and cached on its UriImage.
 */
package app.ui.field

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dialog.CameraPermissionDialog
import app.field.FieldPhotoModel
import app.field.UriImage
import app.icons5.PlusIcon
import app.theme.ColorTokens
import app.theme.ShapeTokens

internal object FieldComponents {

    /**
     * Empty slot drawn where no attachment exists. It is at least 48 dp square, the same size as a
     * thumbnail.
     */
    @Composable
    internal fun DashedBorderPlaceholder() =
        Box(
            modifier = Modifier
                .clip(ShapeTokens.shapes.small)
                .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                .background(MaterialTheme.colors.g(), ShapeTokens.shapes.small)
                .dashedBorder(
                    ShapeTokens.shapes.small,
                    0.7f,
                    ColorTokens.getIconActiveColor(MaterialTheme.colors),
                )
        )


    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun FieldPhotoContainer(
        modifier: Modifier = Modifier,
        backgroundColor: Color = ColorTokens.getFieldBackgroundColor(MaterialTheme.colors),
        shape: Shape = ShapeTokens.getFieldShape(ShapeTokens.shapes),
        field: FieldPhotoModel,
    ) {
        // Activation flag kept for this composition. observeActivation receives it, and
        // activationEffect on the column reads it with 200 as its argument.
        val activate = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Keyed on a constant, so the observation starts once when the container enters
        // composition and is cancelled when it leaves.
        LaunchedEffect(true) {
            field.observeActivation(context, activate)
        }
        // Clip and background come before the caller's modifier, so any padding the caller adds
        // lands inside the coloured shape. The whole column is also shifted 12 dp up.
        Column(
            modifier = Modifier
                .offset(y = (-12).dp)
                .clip(shape)
                .background(backgroundColor, shape)
                .then(modifier)
                .activationEffect(activate, 200)
        ) {
            // The thumbnail row and the button row are the two items. With at most two per row,
            // they sit side by side when there is room and wrap otherwise.
            FlowRow(
                modifier = Modifier
                    .heightIn(min = 60.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.g,
                maxItemsInEachRow = 2,
            ) {
                Row {
                    FieldPhotoRow(field)
                }
                Row {
                    FieldPhotoPicker(field)
                    AddPhotoButton(field)
                }
            }
        }
    }


    @Composable
    internal fun PhotoThumbnail(
        attachment: UriImage,
        field: FieldPhotoModel,
    ) {
        // A bitmap already cached on the attachment skips decoding on later compositions.
        var bitmap: ImageBitmap? = attachment.decodedBitmap

        if (bitmap == null) {
            val size = attachment.size

            // The thumbnail API only exists from API 29 on; older devices scale the decoded image
            if (Build.VERSION.SDK_INT < 29) {
                // Decodes with argument 1, then scales the result to the attachment's size without
                // filtering.
                val decoded = attachment.decodeScaled(1)
                bitmap = if (decoded != null) Bitmap.createScaledBitmap(decoded, size.width, size.height, false).asImageBitmap() else null
            } else {
                try {
                    // loadThumbnail gets a new signal that is never cancelled, and any exception
                    // leaves the bitmap null.
                    bitmap = attachment.resolver.loadThumbnail(attachment.uri, size, CancellationSignal()).asImageBitmap()
                } catch (_: Exception) {
                    bitmap = null
                }
            }

            // A null result is stored as well, so a failed load is tried again on the next
            // composition.
            attachment.decodedBitmap = bitmap
        }

        // Without a bitmap nothing is drawn for this slot, not even a placeholder.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(ShapeTokens.shapes.small)
                    .clickable {
                        field.openAttachment(attachment)
                    }
                    .border(0.5.dp, ColorTokens.getIconActiveColor(MaterialTheme.colors), RectangleShape),
                contentScale = ContentScale.a,
            )
        }
    }


    @Composable
    internal fun FieldPhotoPicker(
        field: FieldPhotoModel,
    ) {
        // Saveable, so an open dialog stays open across recreation.
        val showCameraDialog = rememberSaveable { mutableStateOf(false) }
        // TakePicture only reports success, so the target URI is kept here. Because it is
        // saveable, the callback can still read it after the activity is recreated while the
        // camera runs.
        val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
        // Any result closes the dialog, but the photo is added only when the camera reports it was
        // saved.
        val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            showCameraDialog.value = false
            if (saved) {
                photoUri.value?.let { field.addPhoto(it) }
            }
        }
        val context = LocalContext.current
        val launchCamera: () -> Unit = remember {
            {
                // A new URI is made for each launch and stored before launching, so the callback
                // finds it.
                val uri = createCameraImageUri(context)
                photoUri.value = uri
                cameraLauncher.launch(uri)
            }
        }
        // The dialog receives both the flag and launchCamera, so it can hide itself or start the
        // camera.
        if (showCameraDialog.value) {
            CameraPermissionDialog(showCameraDialog, launchCamera)
        }
        // Example: with maxLength 3 and 3 attachments, the button is disabled and the icon takes
        // its disabled tint.
        val enabled = field.attachments.size < field.maxLength
        IconButton(
            onClick = remember(showCameraDialog) { { showCameraDialog.value = true } },
            enabled = enabled,
        ) {
            CameraIconContent(enabled)()
        }
    }


    @Composable
    internal fun AddPhotoButton(field: FieldPhotoModel) {
        // Number of slots left. Zero or less also selects the single picker, but the button is
        // then disabled.
        val remaining = field.maxLength - field.attachments.size
        // Multiple selection needs room for at least two more photos
        @Suppress("UNCHECKED_CAST")
        val galleryLauncher = rememberLauncherForActivityResult(
            (if (remaining < 2) {
                // Example: maxLength 5 with 4 attachments leaves 1, so the single picker is used.
                // With 2 attachments the multiple picker allows up to 3. The cast lets both
                // contracts share one launcher, so onPhotosPicked receives a Uri or null from one
                // and a list from the other.
                ActivityResultContracts.PickVisualMedia()
            } else {
                ActivityResultContracts.PickMultipleVisualMedia(remaining)
            }) as ActivityResultContract<PickVisualMediaRequest, Any?>
        ) { result ->
            field.onPhotosPicked(result)
        }
        // Same limit as the camera button. It also sets the icon's alpha: 1 when enabled and 0.4
        // when not.
        val shouldShowAddButton = field.attachments.size < field.maxLength

        // The request always asks for images only, whichever contract is in use.
        IconButton(
            onClick = {
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            enabled = shouldShowAddButton,
        ) {
            Icon(
                imageVector = PlusIcon.getIcon(false),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                tint = ColorTokens.getSurfaceColor(MaterialTheme.colors).copy(
                    alpha = if (shouldShowAddButton) {
                        1f
                    } else {
                        0.4f
                    }
                ),
            )
        }
    }


    @Composable
    internal fun FieldPhotoRow(
        field: FieldPhotoModel,
    ) {
        // There are always three slots, with a 16 dp spacer only between neighbours. Example: one
        // attachment gives a thumbnail followed by two placeholders. Attachments past index 2 are
        // not shown.
        for (i in 0 until 3) {
            // Attachments must be UriImage instances, because each one is cast before display.
            field.attachments.getOrNull(i)?.let { PhotoThumbnail(it as UriImage, field) }
                ?: DashedBorderPlaceholder()
            if (i < 2) {
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }


    /**
     * Forwards its styling arguments in order to BorderedBox and passes null for the argument
     * after paddingEnd. It takes the label from the field and renders the photo container as
     * content.
     */
    @Composable
    internal fun FieldBorderedBox(
        modifier: Modifier = Modifier,
        backGroundColor: Color = MaterialTheme.colors.g(),
        shape: Shape = ShapeTokens.getFieldShape(ShapeTokens.shapes),
        enabled: Boolean = true,
        contentColor: Color = MaterialTheme.colors.g(),
        paddingStart: Dp = 1.dp,
        paddingTop: Dp = 0.dp,
        paddingEnd: Dp = 0.dp,
        paddingBottom: Dp = DefaultBorderedBoxPadding,
        field: FieldPhotoModel,
    ) = BorderedBox(
        modifier,
        backGroundColor,
        shape,
        enabled,
        contentColor,
        paddingStart,
        paddingTop,
        paddingEnd,
        null,
        label = field.label,
        paddingBottom = paddingBottom,
    ) {
        FieldPhotoContainer(Modifier, field = field)
    }
}
