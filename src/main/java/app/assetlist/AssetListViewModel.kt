package app.assetlist

import app.animation.AnimationItem
import app.field.FieldAssetModel

/**
 * The assets an asset field has found (the parking meters near the address), as its list shows
 * them: a tapped item becomes the field's choice, and the chosen one is marked.
 */
class AssetListViewModel(private val field: FieldAssetModel) {

    /**
     * The field's own callback makes the choice, and this class keeps no selection of its own.
     */
    fun onItemTapped(asset: AnimationItem) {
        field.onValueChanged(asset)
    }

    /** The value (a meter's number) of the chosen asset, null while none is chosen. */
    fun getSelectedId(): String? = field.getAssetValue()
}
