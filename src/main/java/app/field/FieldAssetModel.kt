package app.field

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * An expandable field card: FieldCard shows it while isVisible is set, and the card opens and
 * closes itself by writing isExpanded, so that flag is Compose state the card redraws on.
 */
class FieldAssetModel(
    val title: String,
    var isVisible: Boolean = true,
    isExpanded: Boolean = false,
) {
    var isExpanded: Boolean by mutableStateOf(isExpanded)
}
