package app.field

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.form.field.Attachment
import app.form.field.AttachmentFormat
import java.io.ByteArrayOutputStream

/**
 * A photo the user picked, kept as its content URI: the image is read through [resolver] and
 * encoded as JPEG only when the request is sent or saved.
 */
class ImageMediaAttachment(val uri: Uri, private val resolver: ContentResolver) :
    Attachment(uri.lastPathSegment ?: "attachment.jpg", AttachmentFormat.JPG) {

    /** The image as JPEG, or null when it cannot be read or decoded. */
    override fun encodeJpeg(): ByteArray? {
        val bitmap = try {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.toByteArray()
        }
    }
}
