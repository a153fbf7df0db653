package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import app.dalvobex.Park

/** The search list's listener: a tapped park becomes the selection, chosen by search. */
class NycPark(private val activity: DalvoBexActivity) : ParkListListener {
    override fun onClickPark(park: Park) {
        activity.hideKeyboard()
        activity.binding.parkSearchFrame.visibility = android.view.View.GONE
        // SEARCH is recorded here. SelectedParkCallback later passes it to zoomToSelectedPark.
        activity.parkViewModel.selectPark(park, ParkViewModel.SelectMethod.SEARCH)
    }
}
