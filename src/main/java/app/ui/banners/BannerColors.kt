package app.ui.banners

import androidx.compose.ui.graphics.Color

/**
 * The title colour on a banner's strip: white on the strong emergency and maintenance strips (and
 * on an unknown type, which takes the emergency strip), the text token on the info and other ones.
 */
fun bannerTitleColor(type: String?): Color = when (type) {
    "info", "other" -> app.theme.textColor
    else -> Color.White
}
