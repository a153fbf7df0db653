/*
 * Makes a JPEG attachment from an image at a content Uri. encodeJpeg decodes the image through
 * decodeScaled, which subsamples and applies the EXIF rotation, then compresses it at falling
 * quality until it fits MAX_PHOTO_BYTES. The decoded bitmap and the JPEG bytes are kept on the
 * instance for reuse.
 */
package app.field

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface.ORIENTATION_ROTATE_180
import android.media.ExifInterface.ORIENTATION_ROTATE_270
import android.media.ExifInterface.ORIENTATION_ROTATE_90
import android.net.Uri
import android.util.Size
import android.media.ExifInterface
import app.form.field.Attachment
import app.form.field.AttachmentFormat
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.ByteArrayOutputStream
import kotlin.math.pow

// 5 MiB upper bound for the encoded JPEG
private const val MAX_PHOTO_BYTES = 5_242_880

class UriImage(
	val uri: Uri,
	val resolver: ContentResolver
) : Attachment("image${++imageCount}", AttachmentFormat.JPG) {

	/**
	 * Shared by every instance and raised on each construction, so names run image1, image2 and so
	 * on.
	 */
	companion object { var imageCount = 0 }

	private var cachedJpeg: ByteArray? = null

	var decodedBitmap: ImageBitmap? = null
	private var scaledBitmap: ImageBitmap? = null

	val size = Size(96, 96)

	override fun encodeJpeg(): ByteArray? {
		if (cachedJpeg == null) {
			// Reuses a bitmap already set before decoding at scale 1.
			val bitmapWrapper = decodedBitmap ?: (
				decodeScaled(1)?.asImageBitmap().also { decodedBitmap = it }
			)
			if (bitmapWrapper != null) {
				val bitmap = bitmapWrapper.asAndroidBitmap()
				if (bitmap != null) {
					val outputStream = ByteArrayOutputStream()
					outputStream.use {
						var maxQuality = 100
						// lower the quality step by step until the result fits the size limit
						do {
							bitmap.compress(Bitmap.CompressFormat.JPEG, maxQuality, outputStream)
							cachedJpeg = outputStream.toByteArray()
							// Resetting keeps each pass from appending to the last one's bytes;
							// quality runs 100, 95, 90 until the size fits.
							outputStream.reset()
							maxQuality -= 5
						} while (cachedJpeg!!.size > MAX_PHOTO_BYTES)
					}
				}
			}
		}
		// Stays null when decoding fails, so the next call tries again.
		return cachedJpeg
	}

	private fun applyExifRotation(bitmap: Bitmap): Bitmap {
		val orientation = resolver.openInputStream(uri)
			?.use { inputStream -> ExifInterface(inputStream) }
			?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
		// Any other orientation, including the default 0 or an unopenable stream, leaves the
		// bitmap unchanged.
		val matrix = when (orientation) {
			ORIENTATION_ROTATE_90 -> Matrix().apply { postRotate(90f) }
			ORIENTATION_ROTATE_180 -> Matrix().apply { postRotate(180f) }
			ORIENTATION_ROTATE_270 -> Matrix().apply { postRotate(270f) }
			else -> null
		}
		return matrix?.let {
			Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		} ?: bitmap
	}

	// retries with a stronger subsampling whenever decoding runs out of memory
	fun decodeScaled(scale: Int): Bitmap? {
		return try {
			val bitmapOptions = BitmapFactory.Options().apply {
				// Squares the scale: 1 gives a sample size of 1, 2 gives 4, 3 gives 9.
				inSampleSize = scale.toDouble().pow(2.0).toInt()
			}
			val bitmap = resolver.openInputStream(uri)
				.use { inputStream ->
					BitmapFactory.decodeStream(inputStream, null, bitmapOptions)?.let { applyExifRotation(it) }
				}
			bitmap
		} catch (error: OutOfMemoryError) {
			decodeScaled(scale + 1)
		}
	}
}
