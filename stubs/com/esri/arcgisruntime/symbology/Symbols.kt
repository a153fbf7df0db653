// Stand-in for com.esri.arcgisruntime.symbology (ArcGIS Runtime SDK, not served here): the symbols and
// renderer the park map uses. They only hold their settings, since the map view stand-in draws nothing.
package com.esri.arcgisruntime.symbology

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.concurrent.ListenableFutureTask

abstract class Symbol internal constructor()

class SimpleLineSymbol(val style: Style, val color: Int, val width: Float) : Symbol() {
    enum class Style { DASH, DASH_DOT, DASH_DOT_DOT, DOT, NULL, SOLID }
}

class SimpleFillSymbol(val style: Style, val color: Int, val outline: SimpleLineSymbol?) : Symbol() {
    enum class Style { BACKWARD_DIAGONAL, CROSS, DIAGONAL_CROSS, FORWARD_DIAGONAL, HORIZONTAL, NULL, SOLID, VERTICAL }
}

class PictureMarkerSymbol private constructor(val image: Bitmap) : Symbol() {
    val width: Float get() = image.width.toFloat()
    val height: Float get() = image.height.toFloat()

    companion object {
        /** Makes the symbol from the drawable's bitmap in the background, as the SDK loads it. */
        @JvmStatic
        fun createAsync(drawable: BitmapDrawable): ListenableFuture<PictureMarkerSymbol> =
            drawable.bitmap.let { bitmap -> ListenableFutureTask.start { PictureMarkerSymbol(bitmap) } }
    }
}

abstract class Renderer internal constructor()

class SimpleRenderer @JvmOverloads constructor(var symbol: Symbol? = null) : Renderer()
