/*
 * Re-invokes FormScreen.showSubmitButton with the captured index, step count and click handler,
 * and builds its flags from the captured changed value with bit 0 set.
 */
package app.address

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

/** Recomposes [FormScreen.showSubmitButton] with updated change flags. */
class FormButtonRecompose(
    val form: FormScreen,
    val index: Int,
    val totalSteps: Int,
    onClickFunction: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    /**
     * A handler that is not a FunctionReferenceImpl throws ClassCastException here, when the
     * wrapper is built rather than when it is invoked.
     */
    val onClick: FunctionReferenceImpl = onClickFunction as FunctionReferenceImpl

    override fun invoke(composer: V.l_2, ignored: Int) {
        val updatedChanged = V.x_2.a(changed or 1)
        @Suppress("UNCHECKED_CAST")
        form.showSubmitButton(index, totalSteps, onClick as () -> Unit, composer, updatedChanged)
    }
}
