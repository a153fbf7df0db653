/*
 * Handles a bitmap from the map's capture callback, branching on the pager page. On page 0 it
 * stores the bitmap and launches MarkerAddCoroutine with the photo state, saver, uploader and
 * pager state. On any other page it crops a horizontal strip, writes it as a JPEG to a cache file
 * and stores the snapshot on the view model's current address. It then clears the capturing flag
 * and passes the address to MapViewModel.attachAddress.
 */
package app.address.map

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.images.ImageSaver
import app.maps.listeners.PhotoUploader
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel
import gov.dorlelor.doitt.ThreeOneOne.utils.FileProviderMgr
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File

class MapPhotoCapture(
    val scope: CoroutineScope,
    val pagerState: MutableIntState,
    val bitmapState: MutableState<Bitmap?>,
    val photoState: MutableState<Bitmap?>,
    val imageSaver: ImageSaver,
    val photoUploader: PhotoUploader,
    val activity: FormMapActivity,
    val density: Density
) {

    fun onPhotoCaptured(bitmap: Bitmap?) {
        // Page 0 stores the bitmap even when it is null, then launches the coroutine.
        if (pagerState.intValue == 0) {
            bitmapState.value = bitmap
            scope.launch(
                block = MarkerAddCoroutine(
                    photoState,
                    imageSaver,
                    photoUploader,
                    pagerState
                )
            )
        } else {
            // On other pages a null bitmap does nothing, so attachAddress is not called.
            if (bitmap != null) {
                val address: NycAddress? = with(activity.getViewModel()) {
                    with(density) {
                        val address = currentAddress()
                        if (null != address) {
                            // The strip is 120 dp tall and starts 80 dp above the vertical centre,
                            // converted with density. For example, a 1000 px tall bitmap at
                            // density 2 gives y = 500 - 160 = 340 and a height of 240 px.
                            val scaledBitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                (bitmap.height / 2 - 80 * density).toInt(),
                                bitmap.width,
                                (120 * density).toInt()
                            )
                            // Each capture makes a new uniquely named temp file under the images
                            // folder of the app cache, creating the folder if it is missing.
                            val imageFile = File.createTempFile(
                                "app_photo",
                                ".jpg",
                                File(getApplication<Application>().cacheDir, "images").also { it.mkdirs() }
                            )
                            // Compresses at JPEG quality 100 into memory; use closes the stream
                            // after the bytes are taken.
                            val fileContent = ByteArrayOutputStream().use { outputStream ->
                                scaledBitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    outputStream
                                )
                                outputStream.toByteArray()
                            }
                            address.mapSnapshot = FileProviderMgr.writeSnapshot(imageFile, fileContent)
                            // The capturing flag is cleared only when a current address existed.
                            isCapturingSnapshot.value = false
                        }
                        address
                    }
                }
                // Receives the address, or null when the view model had no current address.
                MapViewModel.attachAddress(activity, address)
            }
        }
    }
}
