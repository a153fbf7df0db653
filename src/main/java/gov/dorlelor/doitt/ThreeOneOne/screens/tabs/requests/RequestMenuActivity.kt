/*
 * Hosts the request menu as an Appyx node tree inside a colored surface, and on creation can open
 * a confirmation or details screen at once. The node factory stores a new RequestMenuNav in the
 * inherited menuNav field before any push, then returns that same instance as the root node. A
 * screen is pushed only when isConfirmationScreenOn reports true for the saved state and
 * srResponse is non-null.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import com.bumble.appyx.navmodel.backstack.operation.push
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.LocalIntegrationPoint
import dagger.hilt.android.AndroidEntryPoint
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import app.theme.ColoredSurface

@AndroidEntryPoint
class RequestMenuActivity : RequestBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Makes the base activity's integration point available to every composable below
            // through LocalIntegrationPoint.
            CompositionLocalProvider(LocalIntegrationPoint provides appyxIntegrationPoint) {

                ColoredSurface(false, true) {

                    NodeHost(integrationPoint = appyxIntegrationPoint) { buildContext ->
                        menuNav = RequestMenuNav(buildContext)

                        // Open straight on the confirmation or details screen when a response is pending
                        if (isConfirmationScreenOn(savedInstanceState)) {
                            val response: SrResponse? = srResponse
                            if (response != null) {
                                // Confirmation is used without construction, so the response is
                                // stored on that single instance, and it is set whether or not
                                // Details ends up pushed.
                                val confirmation = RequestMenuNav.Routing.Confirmation
                                confirmation.srResponse = response
                                val routing: RequestMenuNav.Routing =
                                    if (!response.isConfirmation) {
                                        RequestMenuNav.Routing.Details
                                    } else {
                                        confirmation
                                    }
                                menuNav!!.activeBackStack.push(routing)
                            }
                        }

                        menuNav!!
                    }

                }

            }
        }
    } // End onCreate
}
