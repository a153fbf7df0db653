package app.field

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.animation.AnimationItem
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAssetState

/**
 * An expandable field card: FieldCard shows it while isVisible is set, and the card opens and
 * closes itself by writing isExpanded, so that flag is Compose state the card redraws on.
 *
 * As an asset picker (a parking meter near the address) it also holds where the lookup stands
 * ([state], with [hint] and [error] to show), the assets found ([options]) and the one chosen
 * ([asset]); a choice goes to [onValueChanged] and a tap on the card to [onToggleExpand]. In the
 * form's field list it is an ExpandableField whose open flag is [isExpanded].
 */
class FieldAssetModel(
    val title: String,
    var isVisible: Boolean = true,
    isExpanded: Boolean = false,
    val onValueChanged: (AnimationItem?) -> Unit = {},
    val onToggleExpand: () -> Unit = {},
) : ExpandableField {
    // This is Compose state so the card redraws on its writes; isExpended reads and writes this
    // same value.
    var isExpanded: Boolean by mutableStateOf(isExpanded)
    override var isExpended: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }
    override val onToggle: () -> Unit
        get() = onToggleExpand
    // These are plain fields: changing them redraws nothing unless something else recomposes the
    // card.
    var state: FieldAssetState = FieldAssetState.IDLE
    var hint: String? = null
    var error: String? = null
    var asset: AnimationItem? = null
    // The entries are typed Any here, not AnimationItem.
    var options: List<Any> = emptyList()

    /** The chosen asset's value (a meter's number), null when none is chosen. */
    fun getAssetValue(): String? = asset?.value
}
