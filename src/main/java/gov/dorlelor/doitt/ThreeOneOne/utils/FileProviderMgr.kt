package gov.dorlelor.doitt.ThreeOneOne.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream

// The argument is the resource id of the provider's XML paths configuration.
class FileProviderMgr : FileProvider(2132017154) {
    companion object {
        /** The cache folder the attachment photos are kept in, made when missing. */
        @JvmStatic
        fun getCacheSubdir(context: Context): File = File(context.cacheDir, "images").also { it.mkdirs() }

        @JvmStatic
        fun saveImage(destFile: File, photoContent: ByteArray): Uri? {
            try {
                // Truncates any existing destFile, and use() closes the stream even when the write
                // throws.
                FileOutputStream(destFile).use { stream ->
                    stream.write(photoContent)
                }
                // Returns a file-scheme Uri built directly from the path, not a content Uri issued
                // by this provider.
                return Uri.fromFile(destFile)
            } catch (ex: Exception) {
                // Any failure is reported to Crashlytics and then null is returned, so callers
                // must handle null.
                val e = Exception("Save Image Failed", ex)
                FirebaseCrashlytics.getInstance().recordException(e)
                return null
            }
        }
    }

}
