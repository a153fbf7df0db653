package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldContactInfoModel

/**
 * Same as FieldOptionModelLambda, but renders through showFieldSectionDetails instead.
 */
class FieldOptionAltLambda(
    private val model: FieldContactInfoModel
) {

    @Composable
    operator fun invoke() {
        val state = model
        showFieldSectionDetails(
            state = state
        )
    }
}
