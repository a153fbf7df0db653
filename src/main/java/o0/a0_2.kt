package o0

/** Compose's shape, by the name the labelled field wrapper imports. */
typealias a0_2 = androidx.compose.ui.graphics.Shape
