package d0

/** Compose's compiled composable lambda (as app.textfield.AnimatedVisibilityContent takes it), by the name the wrappers import. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
