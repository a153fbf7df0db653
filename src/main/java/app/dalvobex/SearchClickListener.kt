package app.dalvobex

import android.view.View
import com.esri.arcgisruntime.mapping.Viewpoint
import com.google.android.material.textfield.TextInputLayout
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

class SearchClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Either searches for parks within the current map bounds,
     * or clears the edit text of a material text field
     */
    override fun onClick(v: View?) {
        // Kind 0 searches the visible map area; any other kind clears a text field.
        when (kind) {
            0 -> {

                val activity = target as DalvoBexActivity
                val viewModel = activity.parkViewModel
                // capture the current mapview bounds for the search
                val mapGeometry = activity.mapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY).targetGeometry

                // reset the park selection
                viewModel.selectPark(null, ParkViewModel.SelectMethod.NONE)
                // The selection is cleared before searching so the old park does not stay selected
                // against new results.
                viewModel.searchInBounds(mapGeometry)
            }
            else -> {
                val layout = target as TextInputLayout
                val editText = layout.editText
                // The field may have no edit text attached, in which case nothing is cleared.
                if (editText != null) {
                    editText.text?.clear()
                    layout.refreshEndIconDrawableState()
                }
            }
        }
    }
}
