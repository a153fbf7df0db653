package app.address

import android.net.Uri
import app.form.field.Attachment

/** Called with the URIs of the photos the user picked. */
typealias AttachmentAddCallback = (List<Uri>) -> Unit

/** Called with the attachment the user tapped, or null when none is selected. */
typealias AttachmentTapCallback = (Attachment?) -> Unit
