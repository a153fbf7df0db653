/*
 * Shares one composable lambda, built when the object initializes, whose content draws nothing.
 */
package app.address.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object MapComposableSingletons {
    val composableContent = composableLambdaInstance(
        1916203142,
        false,
        ComposableContentLambda
    )

    // Empty composable content: only skips its group when nothing changed
    object ComposableContentLambda : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // The mask applies before the == test: changed 2 masks to 2 and can skip, while
            // changed 3 masks to 3 and never skips.
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
