/*
 * Holds the arguments for one of two composable calls and repeats that call when invoked with a
 * Composer. The constructor used sets kind and stores its arguments untyped in the shared v1 to v5
 * fields. invoke casts them back by the same kind, so each cast matches what that constructor
 * stored. The Int passed to invoke is ignored, and the stored i1 is used instead.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class DispatchingLambda: Function2<Composer, Int, Unit> {

    constructor(
        v1: String,
        v2: String,
        v3: String,
        v4: () -> Unit,
        v5: PaddingValues,
        v6: ComposableLambda,
        i1: Int
    ) {
        this.kind = 0
        this.v1 = v1
        this.v2 = v2
        this.v3 = v3
        this.v4 = v4
        this.v5 = v5
        this.v6 = v6
        this.i1 = i1
    }

    constructor(
        v1: Transition<*>,
        v2: (Any?) -> Boolean,
        v3: Modifier,
        v4: EnterTransition,
        v5: ExitTransition,
        v6: ComposableLambda,
        i1: Int
    ) {
        this.kind = 1
        this.v1 = v1
        this.v2 = v2
        this.v3 = v3
        this.v4 = v4
        this.v5 = v5
        this.v6 = v6
        this.i1 = i1
    }

    /**
     * 0 means the error-content constructor was used and 1 means the Transition one. No other
     * value is ever set, so the else branch means kind 1.
     */
    private val kind: Int
    private val v1: Any?
    private val v2: Any?
    private val v3: Any?
    private val v4: Any?
    private val v5: Any?
    private val v6: ComposableLambda
    private val i1: Int
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        c: Composer,
        _ignore: Int) =
        when (kind) {
            // Bit 0 is set on the stored flags before they are passed on. For example, i1 = 4
            // becomes 5, and i1 = 5 stays 5. The kind 1 branch does the same.
            0 -> ErrorContent(
                    v1 as String,
                    v2 as String,
                    v3 as String,
                    v4 as () -> Unit,
                    v5 as PaddingValues,
                    v6,
                    c,
                    updateChangedFlags(i1 or 0x1)
                )

            else -> (v1 as Transition<Any?>).AnimatedVisibility(
                v2 as (Any?) -> Boolean,
                v3 as Modifier,
                v4 as EnterTransition,
                v5 as ExitTransition,
                v6,
                c,
                updateChangedFlags(i1 or 0x1)
            )

        }

}
