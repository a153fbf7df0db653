/*
 * On invoke, builds an image picker request from the media type, an item limit, the value false
 * and the default tab, then hands it to launcher.
 */
package app.ui.field

import android.os.Build
import android.provider.MediaStore

internal class PhotoPickerLauncher(val launcher: d.l_2<f.i_2, out Any>) : Function0<Unit> {
    override fun invoke() {
        val mediaType = g.d_2.d_3.a
        val sdk = Build.VERSION.SDK_INT
        // The system picker limit applies only where the photo picker is available
        val maxItems = if (sdk >= 33 || sdk >= 30 && B1.J_2.a() >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        val defaultTab = g.d_2.b_2.a_2.a
        if (sdk >= 33 || sdk >= 30 && B1.J_2.a() >= 2) {
            MediaStore.getPickImagesMaxLimit()
        }
        val request = f.i_2()
        request.a = mediaType
        request.b = maxItems
        request.c = false
        request.d = defaultTab
        launcher.a(request, null)
    }
}
