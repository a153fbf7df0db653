package t

/** Compose's visibility transitions, by the names the labelled field wrapper imports. */
typealias EnterTransition = androidx.compose.animation.EnterTransition
/**
 * Aliases only: the wrapper gets Compose's own types, with nothing wrapped.
 */
typealias ExitTransition = androidx.compose.animation.ExitTransition
