/*
 * Exposes one shared ComposableLambda, created untracked, whose body is
 * TextButtonContent.instance.
 */
package app.textfield

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object TextButtonHolder {
    val textButtonContent: ComposableLambda =
        composableLambdaInstance(
            -1383925872,
            tracked = false,
            block = TextButtonContent.instance,
        )
}
