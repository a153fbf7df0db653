/*
 * Calls one of two composables from a stored owner: kind 0 calls RequestListScreen.Content, and
 * every other kind passes owner as a FormField to FieldContent.
 */
package app.myrequests.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import fields.FieldContent
import forms.FormField
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen

class ChangedContentLambda(
    val changed: Int,
    val kind: Int,
    val owner: Any,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Bit 0 is ORed into the captured mask before updateChangedFlags; the flags
                // argument given to invoke is not used.
                val changedFlags = updateChangedFlags(changed or 1)
                (owner as RequestListScreen).Content(composer, changedFlags)
            }
            else -> {
                val changedFlags = updateChangedFlags(changed or 1)
                FieldContent(owner as FormField, composer, changedFlags)
            }
        }
    }
}
