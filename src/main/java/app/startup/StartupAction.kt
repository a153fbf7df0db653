package app.startup

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** The park finder's first step (kind 3, the only kind): load the park map. */
class StartupAction(private val activity: DalvoBexActivity, private val kind: Int) : () -> Unit {
    /**
     * The top progress bar goes up before the map load starts.
     */
    override fun invoke() {
        activity.setProgressBarTopVisible(true)
        activity.parkViewModel.loadMap()
    }
}
