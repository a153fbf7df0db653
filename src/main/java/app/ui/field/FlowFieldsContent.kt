/*
 * Emits one FieldOptionButton per entry of rowModel.options, in list order, each sharing
 * rowModel.onSelect; an empty list emits nothing.
 */
package app.ui.field

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.field.FieldChipOptionModel

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlowFieldsContent(
    rowModel: FieldChipOptionModel,
) {
    rowModel.options.forEach { button ->
        FieldOptionButton(
            field = button,
            actions = rowModel.onSelect,
        )
    }
}
