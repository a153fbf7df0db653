/*
 * Stores a fetched link list on the view model, then sets its status to success so the screen sees
 * both together.
 */
package app.melneza

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.MelneZa

class ApplyLinksCoroutine(
    private val viewModel: MelneZaViewModel,
    private val response: MelneZa
) {

    fun apply() {
        viewModel.links = response
        viewModel.status.value = RequestStatus.SuccessStatus()
    }
}
