/*
 * Wraps a FieldContactInfoModel in a callable composable object that renders it through
 * showFieldSection when invoked.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldContactInfoModel

class FieldOptionModelLambda(
    private val model: FieldContactInfoModel
) {

    @Composable
    operator fun invoke() {
        val state = model
        showFieldSection(
            model = state
        )
    }
}
