package A

/** Compose's padding values, by the name the status card wrappers import. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
