package app.viewmodel.defaults

import androidx.compose.runtime.staticCompositionLocalOf
import app.viewmodel.provider.ViewModelCreationExtras

/**
 * Composition local holding [ViewModelCreationExtras]; `null` unless a value is provided.
 */
object ExtrasLocal {
    /**
     * Static local, so replacing the provided value recomposes everything under the provider
     * rather than just its readers.
     */
    val LocalCreationExtras = staticCompositionLocalOf<ViewModelCreationExtras?> { null }
}
