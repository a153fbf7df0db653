/*
 * Describes a photo-attachment field and routes gallery picks, camera photos and taps to the
 * callbacks it was built with. saveAttachments writes each attachment as a JPEG into an
 * app-private directory named by a string resource and wraps each written file's Uri in a
 * ComplaintAttachment. observeActivation suspends while it collects toastHandler and copies each
 * emitted value into a Compose state.
 */
package app.field

import android.app.Application
import android.content.Context
import android.net.Uri
import gov.dorlelor.doitt.ThreeOneOne.R
import app.address.AttachmentAddCallback
import app.address.AttachmentTapCallback
import app.complaint.ComplaintAttachment
import app.form.field.Attachment
import app.toast.ToastHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileOutputStream

data class FieldPhotoModel(
    var attachments: List<Attachment> = listOf(),
    val label: String,
    val hint: String = label,
    val error: String? = null,
    val isVisible: Boolean = true,
    val isRequired: Boolean = false,
    val isEnabled: Boolean = true,
    val minLength: Int = 0,
    var maxLength: Int = Int.MAX_VALUE,
    val toastHandler: ToastHandler,
    val onAttachmentAdd: AttachmentAddCallback,
    val onAttachmentTap: AttachmentTapCallback
) {

    fun saveAttachments(
        context: Application,
        srNumber: String
    ): List<ComplaintAttachment> {
        val result = mutableListOf<Uri>()

        // Files are named by service-request number and list index, so index 2 under "123" becomes
        // "123-2.jpg", and saving again under the same number overwrites those files.
        attachments.forEachIndexed { i, attachment ->
            var uri = null as Uri?
            val fileName = "$srNumber-$i.jpg"
            val imageAttachment = attachment as ImageMediaAttachment
            try {
                val image = context.getDir(
                    context.resources.getString(R.string.external_directory),
                    Context.MODE_PRIVATE
                )
                val imageFile = File(image, fileName)

                FileOutputStream(imageFile).use { it.write(imageAttachment.encodeJpeg()) }
                uri = Uri.fromFile(imageFile)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Save Attachment Failed", e))
            }
            // A failed write is logged and that attachment is left out, so the returned list can
            // be shorter than attachments.
            if (uri != null) {
                result.add(uri)
            }
        }
        return result.map {
            ComplaintAttachment(srNumber = srNumber, uri = it)
        }
    }

    /** Hands the gallery's pick (one photo, a list of them, or none) on to [onAttachmentAdd]. */
    fun onPhotosPicked(result: Any?) {
        // List elements that are not Uri are dropped, and the callback is not called when nothing
        // usable remains.
        val uris = when (result) {
            is Uri -> listOf(result)
            is List<*> -> result.filterIsInstance<Uri>()
            else -> emptyList()
        }
        if (uris.isNotEmpty()) onAttachmentAdd(uris)
    }

    /** Hands the camera's photo on to [onAttachmentAdd]. */
    fun addPhoto(uri: Uri) = onAttachmentAdd(listOf(uri))

    /** Opens a tapped photo through [onAttachmentTap]. */
    fun openAttachment(attachment: Attachment) = onAttachmentTap(attachment)

    /** Turns [activate] on each time the form reports a photo that was already attached. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun observeActivation(context: Context, activate: MutableState<Boolean>) {
        // Every emitted value is assigned, so a false emission turns activate off again; context
        // is not used.
        toastHandler.collect { activate.value = it }
    }
}
