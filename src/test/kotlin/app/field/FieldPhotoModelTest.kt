package app.field

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A form's photos are written as JPEG files named after the request number, ready to be recorded
 * with the complaint. (A photo that cannot be read is recorded to Crashlytics, whose component is
 * not registered under Robolectric, so that path is not run here.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Native graphics run in a sandbox of their own, where the app's native vault library cannot load a
// second time; this test needs no app start.
@Config(application = Application::class)
class FieldPhotoModelTest {
    @Test
    fun photosAreSavedAsJpegUnderTheRequestNumber() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val photo = File(app.cacheDir, "photo.png")
        // The source is a 4x4 PNG, so a JPEG header on the saved file shows it was re-encoded
        // rather than copied.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val model = FieldPhotoModel(
            attachments = listOf(ImageMediaAttachment(Uri.fromFile(photo), app.contentResolver)),
            label = "Photos",
            toastHandler = MutableSharedFlow(),
            onAttachmentAdd = {},
            onAttachmentTap = {},
        )

        // Every record returned carries the request number passed in.
        val saved = model.saveAttachments(app, "311-5")

        assertEquals("311-5", saved.single().srNumber)
        // Saved files are named after the request number plus the photo's index; the first photo
        // gets 0.
        assertEquals("311-5-0.jpg", saved.single().uri.lastPathSegment)
        val bytes = File(saved.single().uri.path!!).readBytes()
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
    }
}
