/*
 * Hosts the app's Compose screen as a tree of Appyx nodes through an ActivityIntegrationPoint,
 * which onCreate builds and which every later callback here forwards activity results, permission
 * results and saved state to. Because appyxIntegrationPoint is lateinit, it must be assigned in
 * onCreate before any of those callbacks or setContent read it. When the preferences report the
 * lookup data as not loaded, onCreate starts FetchLookup on a background coroutine while the UI is
 * shown. Pause and resume are passed on to the FirebaseViewModel.
 */
package gov.dorlelor.doitt.ThreeOneOne

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.di.InjectingActivity
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.integrationpoint.LocalIntegrationPoint
import app.nyc311.lookup.FetchLookup
import app.nyc311.lookup.LookupRepository
import app.theme.ColoredSurface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceManager2

class MainActivity : InjectingActivity(){
	@Inject lateinit var repo: LookupRepository
	@Inject lateinit var pref: PreferenceManager2
	private val viewModel: FirebaseViewModel by viewModels()

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The integration point routes the result to the node that asked, by its request code.
		appyxIntegrationPoint.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Window features must be requested before any content is set, so this comes ahead of
		// setContent.
		window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
		window.allowEnterTransitionOverlap = true

		// Assigned before setContent and before any forwarded callback; reading the lateinit field
		// earlier throws UninitializedPropertyAccessException.
		appyxIntegrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
		// Runs in lifecycleScope, so the one-second background change is cancelled if the activity
		// is destroyed first.
		lifecycleScope.launch { showSplashBackground() }

		if ( ! pref.isLookupLoaded() ){
			try {
				// FetchLookup(repo) is the coroutine body; this scope is not tied to the activity,
				// so the fetch keeps running after the activity is destroyed.
				CoroutineScope(Dispatchers.IO).launch(block = FetchLookup(repo))
			}catch (e:Exception){
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}

		// Content is drawn edge to edge behind the system bars, so composables must apply window
		// insets themselves.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		setContent {
			// Exposes the integration point to composables so nodes can reach it.
			CompositionLocalProvider(LocalIntegrationPoint provides appyxIntegrationPoint) {
				ColoredSurface(highlighted = false) {
					// The factory receives the build context and lets arrangeByViewType choose the
					// root node.
					NodeHost(
						integrationPoint = appyxIntegrationPoint,
						factory = {
							arrangeByViewType(it)
						}
					)
				}
			}
		}
	}

	override fun onPause() {
		// The view model is told about the pause before the activity's own pause handling runs.
		viewModel.onPause()
		super.onPause()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// An empty grant array means the request was interrupted: the integration point reports it
		// as cancelled rather than as all denied, else it splits the permissions into granted and denied.
		appyxIntegrationPoint.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Keeps the request-code registry, so results arriving after a restore still find their node.
		appyxIntegrationPoint.onSaveInstanceState(outState)
	}

	lateinit var appyxIntegrationPoint: ActivityIntegrationPoint
}
