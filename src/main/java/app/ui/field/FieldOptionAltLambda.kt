package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldContactInfoModel

/**
 * Same as FieldOptionModelLambda, but renders the summary row (showFieldSummary) instead.
 */
class FieldOptionAltLambda(
    private val model: FieldContactInfoModel
) {

    @Composable
    operator fun invoke() {
        val state = model
        showFieldSummary(
            model = state
        )
    }
}
