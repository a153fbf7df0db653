package image

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

/**
 * Paints the image at a local file or content Uri (a map snapshot). The image is decoded once per
 * Uri through the content resolver; a Uri that cannot be read paints nothing.
 */
@Composable
fun rememberUriPainter(uri: Uri): Painter {
    val context = LocalContext.current
    // Keyed on uri, so only a new Uri decodes again; recomposition reuses the painter.
    return remember(uri) {
        // runCatching turns a missing file, denied access or a decode error into the transparent
        // painter.
        runCatching {
            // A null stream or an image that cannot be decoded gives null, which also paints
            // nothing.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()?.let { BitmapPainter(it.asImageBitmap()) } ?: ColorPainter(Color.Transparent)
    }
}
