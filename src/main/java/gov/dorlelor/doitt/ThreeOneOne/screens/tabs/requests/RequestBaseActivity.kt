/*
 * Base for request screens that launch a form activity for a result. When the returned extras
 * carry an SrResponse whose formTile and srNumber are both non-empty, it pushes a Confirmation
 * route onto menuNav. That response lives in srResponse, is saved with the instance state and is
 * handed to the confirmation route. Leaving finishes the activity with no-change animations,
 * through either back-pressed or the API 33 back callback.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import app.di.InjectingActivity
import app.ui2.BackCallback
import app.ui2.BackCallbackRegistry
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import com.bumble.appyx.navmodel.backstack.operation.push as append
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import com.bumble.appyx.core.integration.NodeHost as IntegrationPointHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint as ActivityNavigator
import com.bumble.appyx.core.integrationpoint.LocalIntegrationPoint as IntegrationPointLocal
import app.theme.ColoredSurface

abstract class RequestBaseActivity: InjectingActivity() {
    lateinit var appyxIntegrationPoint: ActivityNavigator
    var menuNav: RequestMenuNav? = null
    /**
     * Written by isConfirmationScreenOn and saved in onSaveInstanceState.
     */
    var srResponse: SrResponse? = null

    /**
     * Results other than RESULT_OK are ignored, and nothing is shown while menuNav is still null.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if(isConfirmationScreenOn(result.data?.extras) && menuNav != null){
                val confirmMode = RequestMenuNav.Routing.Confirmation
                // isConfirmationScreenOn returns true only when srResponse is non-null, so this
                // assertion holds here.
                confirmMode.srResponse = srResponse!!
                // Show confirmation screen
                menuNav!!.activeBackStack.append(confirmMode)
            }
        }
    }

    private fun createIntegrationPoint(savedInstanceState: Bundle?) = ActivityNavigator(this, savedInstanceState)

    /**
     * Both onBackPressed and handleBackInvoked call this; the override right after finish swaps
     * the default exit animation for the no_change pair.
     */
    private val exitHandler: () -> Unit = {
        finish()
        overridePendingTransition(R.anim.no_change_enter, R.anim.no_change_exit)
    }

    private fun setupExitTransition() {
        // Below API 33 the AndroidX dispatcher handles back. From API 33 the platform dispatcher
        // gets a BackCallback, which the companion's doc ties to handleBackInvoked.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(this) { exitHandler() }
        } else {
            BackCallbackRegistry.registerBackCallback(onBackInvokedDispatcher, BackCallback(this, 2)
            )
        }
    }

    // Shows the confirmation screen for the current srResponse as the whole content
    private fun showConfirmationScreen() {
        setContent {
            CompositionLocalProvider(IntegrationPointLocal provides appyxIntegrationPoint) {
                ColoredSurface(edgeToEdge = true) {
                    IntegrationPointHost(appyxIntegrationPoint) { buildContext ->
                        val confirmMode = RequestMenuNav.Routing.Confirmation
                        confirmMode.srResponse = srResponse!!
                        RequestMenuNav(buildContext, confirmMode)
                    }
                }
            }
        }
    }

    /**
     * Updates srResponse as a side effect, and a bundle without the key keeps the earlier
     * response. For example, with no key but a stored response whose formTile is "x" and srNumber
     * is "1", it returns true. A null bundle returns false and leaves srResponse unchanged.
     */
    fun isConfirmationScreenOn(bundle: Bundle?): Boolean {
        if(bundle != null){
            // The typed getParcelable overload exists only from API 33, so older versions cast the
            // untyped result.
            val response = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(SR_RESPONSE) as SrResponse?
            } else {
                bundle.getParcelable(SR_RESPONSE, SrResponse::class.java)
            }
            srResponse = response ?: this.srResponse
            // A null response or a null field makes the result false.
            return (srResponse?.formTile?.isNotEmpty() ?: false) && (srResponse?.srNumber?.isNotEmpty() ?: false)
        }

        return false
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        exitHandler()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupExitTransition()
        // Must run before any setContent that reads this lateinit, or the read throws.
        appyxIntegrationPoint = createIntegrationPoint(savedInstanceState)

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SR_RESPONSE, srResponse)
        super.onSaveInstanceState(outState)
    }

    fun startActivityForFormResult(intent: Intent){
        // A copy of the intent is launched, and its result returns through startForResult.
        startForResult.launch(Intent(intent), null)
    }

    companion object {
        const val SR_RESPONSE = "sr-response"

        /** The platform's back (API 33 and up), as [BackCallback] runs it for a request screen. */
        fun handleBackInvoked(activity: RequestBaseActivity) = activity.exitHandler()
    }
}
