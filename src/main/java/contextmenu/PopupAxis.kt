package contextmenu

/**
 * Start of a popup of [popupLength] on one window axis, placed at [position] where it fits.
 * With [closeAffinity] (left-to-right, or the vertical axis) the popup opens after the position
 * when it fits there, else ends at it; without, the other way round. A popup that fits on
 * neither side is pushed against the far window edge, and one at least as long as the window
 * against the near edge.
 */
fun alignPopupAxis(position: Int, popupLength: Int, windowLength: Int, closeAffinity: Boolean): Int {
    // Example with close affinity, window 120, popup 50: position 60 fits after and gives 60.
    // Position 70 fails the strict test and gives 20.
    val fitsAfter = if (closeAffinity) windowLength - popupLength > position else popupLength <= position
    val fitsBefore = if (closeAffinity) popupLength <= position else windowLength - popupLength > position
    return when {
        // This check comes first, so an oversized popup is never placed by the fit tests.
        popupLength >= windowLength -> if (closeAffinity) 0 else windowLength - popupLength
        fitsAfter -> if (closeAffinity) position else position - popupLength
        fitsBefore -> if (closeAffinity) position - popupLength else position
        else -> if (closeAffinity) windowLength - popupLength else 0
    }
}
