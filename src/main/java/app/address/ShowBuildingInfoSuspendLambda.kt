package app.address

import app.textfield.BottomSheetScreenState

/**
 * Expands the bottom sheet showing the building serviceability info.
 */
internal suspend fun expandBuildingInfoSheet(viewerState: BottomSheetScreenState) {
    // Suspends until the expand finishes, so call it from a coroutine.
    viewerState.bottomSheetState.expand()
}
