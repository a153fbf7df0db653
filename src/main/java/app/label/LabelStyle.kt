package app.label

/** The text style a toggle row's label takes, as the compiled field wrappers name Compose's TextStyle. */
typealias LabelStyle = androidx.compose.ui.text.TextStyle
