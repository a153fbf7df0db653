package app.ui.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a today card is lifted: its shadow [elevation] and the [shadowAlpha] of the shadow colour. */
data class CardElevation(val elevation: Dp, val shadowAlpha: Float)

/** A card lifted by [elevation] dp with a shadow of opacity [shadowAlpha]. */
fun cardElevation(elevation: Int, shadowAlpha: Float): CardElevation = CardElevation(elevation.dp, shadowAlpha)
