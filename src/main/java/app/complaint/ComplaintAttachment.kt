/*
 * Room entity linking one file Uri to a complaint, unique per pair and deleted with the complaint,
 * plus an in-memory thumbnail cache that Room ignores.
 */
package app.complaint

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.room.Entity
import app.data.Complaint
import androidx.room.ForeignKey
import androidx.room.Ignore

@Entity(primaryKeys = arrayOf("srNumber", "uri"), foreignKeys = arrayOf(ForeignKey(entity = Complaint::class, parentColumns = arrayOf("srNumber"), childColumns = arrayOf("srNumber"), onDelete = ForeignKey.CASCADE)))
data class ComplaintAttachment(
    val srNumber: String,
    val uri: Uri) {

    var id: Int = 0

    @Ignore
    var thumbnail: ImageBitmap? = null

    @Ignore
    var decodedThumbnail: ImageBitmap? = null

    // Decodes the file at uri.path on first use and keeps the result, so later calls reuse it; a
    // failed decode caches nothing and is retried.
    fun loadThumbnail(): ImageBitmap? = decodedThumbnail ?: BitmapFactory.decodeFile(uri.path, BitmapFactory.Options().apply {
        outWidth = 300
        outHeight = 300
    })?.let { bitmap ->
        bitmap.asImageBitmap().also { decodedThumbnail = it }
    }
}
