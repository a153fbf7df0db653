/*
 * Lets the Compose runtime re-invoke a composable when its scope restarts, by holding that
 * composable's three arguments and its change flags. Each invoke casts the held arguments back to
 * their types and forwards the flags with the lowest bit set through updateChangedFlags.
 */
package noise.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import composable.ComposableContent
import content.ContentModifier
import content.ContentRenderer
import content.ContentStateHolder
import fieldmodel.FieldModel
import formrow.FormRowHost
import formrow.FormRowRenderer
import app.textfield.BottomSheetScreenState

// Restart callback shared by three composables; kind selects which one is run again.
class ScreenContentLambda(
	private val arg0: Any,
	private val arg1: Any,
	private val arg2: Any,
	private val flags: Int,
	private val kind: Int,
) : (Composer, Int) -> Unit {

	override fun invoke(composer: Composer, k: Int) {
		// kind 0 reruns ScreenHost.Content, 1 reruns FormRowRenderer.Render, and any other value
		// reruns ContentRenderer.Content; arguments that do not match the chosen branch fail with
		// ClassCastException.
		when (kind) {
			0 -> (arg0 as ScreenHost).Content(arg1 as NoiseFormViewModel, arg2 as BottomSheetScreenState, composer, updateChangedFlags(flags or 1))
			1 -> FormRowRenderer.Render(arg0 as FormRowHost, arg1 as FieldModel, arg2 as ComposableContent, composer, updateChangedFlags(flags or 1))
			else -> ContentRenderer.Content(arg0 as Modifier, arg1 as ContentModifier, arg2 as ContentStateHolder, composer, updateChangedFlags(flags or 1))
		}
	}
}
