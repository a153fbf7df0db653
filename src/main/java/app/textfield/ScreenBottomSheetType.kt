package app.textfield

/**
 * Which content the screen's bottom sheet holds: none, the remove-image confirmation or the
 * submit-request sheet.
 */
enum class ScreenBottomSheetType {
    /**
     * NONE leaves the sheet without content.
     */
    NONE,
    REMOVE_IMAGE,
    SUBMIT_REQUEST,
}
