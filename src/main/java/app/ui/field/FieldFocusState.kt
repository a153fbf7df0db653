package app.ui.field

/**
 * Where a text field stands between focus and content (FieldTextBox works it out from its
 * interaction source and text); FieldContentSlot picks its corner decoration by it.
 */
enum class FieldFocusState {
    /**
     * A single Focused constant covers a focused field, while FocusedNotEmpty marks focus with
     * text. The unfocused side is split into empty and not empty.
     */
    Focused,
    FocusedNotEmpty,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
