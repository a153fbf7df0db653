/*
 * Runs one of three captured actions chosen by variant, casting target, first and second
 * differently in each case. Variant 0 runs target, then copies the complaint's srNumber to the
 * clipboard. Variant 1 forwards a Context and an IconSpec to an InvokeLinkAction. Any other
 * variant builds an Outline and stores it in a shared ObjectRef.
 */
package app.requestdetails

import android.content.Context
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.complaint.ComplaintDetails
import menu.InvokeLinkAction
import app.ui2.IconSpec
import kotlin.jvm.internal.Ref

internal class EffectBlockLambda(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    private val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                (target as () -> Unit)()
                // Copies the request number to the clipboard
                val text = AnnotatedString((second as ComplaintDetails).complaint.srNumber)
                (first as ClipboardManager).setText(text)
            }
            // A wrong argument type for the chosen variant throws ClassCastException at these
            // casts.
            1 -> (target as InvokeLinkAction).invoke(first as Context, second as IconSpec)
            else -> {
                val shape = (first as v.h_2).q
                val drawScope = second as ContentDrawScope
                // The outline is sized to the current draw area and layout direction, with the
                // draw scope supplying density. Storing it in the ObjectRef lets the caller read
                // it after this block returns.
                val outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
                (target as Ref.ObjectRef<Outline>).element = outline
            }
        }
    }
}
