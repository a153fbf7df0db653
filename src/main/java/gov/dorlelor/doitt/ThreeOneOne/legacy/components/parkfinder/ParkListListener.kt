package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import app.dalvobex.Park

/** Told when the user taps a park in the search list. */
interface ParkListListener {
    /**
     * Implemented by NycPark, which hides the search and selects the tapped park.
     */
    fun onClickPark(park: Park)
}
