/*
 * Picks the content for an AnimatedContent target state: FieldOptionModelLambda when true and
 * FieldOptionAltLambda when false, both built from the same model.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.field.FieldContactInfoModel

internal class ContentSwitch(val state: FieldContactInfoModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        if (targetState) {
            FieldOptionModelLambda(state)()
        } else {
            FieldOptionAltLambda(state)()
        }
    }
}
