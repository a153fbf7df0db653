/*
 * Shows one attachment as a full-page image scaled to fit. The attachment's bitmap is decoded at
 * scale 1 only when no decoded copy is cached on it, and the result is stored back for later
 * recompositions.
 */
package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.field.UriImage

@Composable
private fun BoxScope.AttachmentPageContent(index: Int, attachments: List<UriImage>) {
    // An index outside attachments throws, so callers must pass a valid page number.
    val attachment = attachments[index]
    // A failed decode (null) leaves decodedBitmap unset, so decoding is tried again on the next
    // composition and nothing is drawn meanwhile.
    val bitmap = attachment.decodedBitmap
        ?: attachment.decodeScaled(1)?.asImageBitmap()?.also { attachment.decodedBitmap = it }
    if (bitmap != null) {
        Image(
            bitmap = bitmap,
            contentDescription = "",
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}

/** [AttachmentList]'s page: the attachment at [index] in a box that fills the page. */
@Composable
internal fun AttachmentPageContent(attachments: List<UriImage>, index: Int) {
    Box(Modifier.fillMaxSize()) { AttachmentPageContent(index, attachments) }
}
