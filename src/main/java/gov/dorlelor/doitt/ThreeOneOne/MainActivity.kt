package gov.dorlelor.doitt.ThreeOneOne

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Window
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import app.activity.integration.ActivityNavigator
import app.activity.integration.LocalIntegrationPoint
import app.activityresult.ActivityResultEvent
import app.di.InjectingActivity
import app.integration.IntegrationPointHost
import app.nyc311.lookup.FetchLookup
import app.nyc311.lookup.LookupRepository
import app.permission.PermissionResult
import app.theme.ColoredSurface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceManager

/**
 * Hosts the app's navigation in one activity and forwards activity and permission results to the
 * integration point that issued the request.
 */
class MainActivity : InjectingActivity(){
	@Inject lateinit var repo: LookupRepository
	@Inject lateinit var pref: PreferenceManager
	private val viewModel: FirebaseViewModel by viewModels()

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		appyxIntegrationPoint.requestRegistry.apply {
			// The raw request code goes to emitResult for routing, while the event carries it
			// masked by the registry base, so receivers see only the base bits.
			emitResult(requestCode, ActivityResultEvent(requestCode and this.requestCodeRegistry.base, resultCode, data))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Window features must be requested before any content is set, so this has to stay ahead
		// of setContent.
		window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
		window.allowEnterTransitionOverlap = true

		// Created before setContent and before any result callback can arrive, because those read
		// this lateinit field.
		appyxIntegrationPoint = ActivityNavigator(this, savedInstanceState)

		if ( ! pref.isLookupLoaded() ){
			try {
				// Runs only while the lookup is not marked loaded; the fetch runs on the IO
				// dispatcher, and this catch only sees errors thrown while launching, not failures
				// inside the fetch.
				CoroutineScope(Dispatchers.IO).launch(block = FetchLookup(repo))
			}catch (e:Exception){
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}

		// Lets content draw behind the system bars, so composables must handle insets themselves.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		setContent {
			CompositionLocalProvider(LocalIntegrationPoint provides appyxIntegrationPoint) {
				ColoredSurface(forcePlain = true) {
					IntegrationPointHost(
						integrationPoint = appyxIntegrationPoint,
						null,
						null,
						containerComposable = {
							arrangeByViewType(it)
						}
					)
				}
			}
		}
	}

	override fun onPause() {
		viewModel.onPause()
		super.onPause()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// An empty grant array means the request was interrupted, so it is reported as cancelled
		// rather than as all denied.
		if(grantResults.isEmpty()) {
			// Interaction was cancelled
			appyxIntegrationPoint.intentRegistry.apply {
				emitResult(requestCode, PermissionResult.Cancelled(requestCode and this.requestCodeRegistry.base))
			}
		}else{
			val granted = mutableListOf<String>()
			val denied = mutableListOf<String>()

			// Permissions and grant results are parallel arrays, matched by index.
			permissions.forEachIndexed { index, permission ->
				if (grantResults[index] ==  PackageManager.PERMISSION_GRANTED){
					granted.add(permission)
				}else{
					denied.add(permission)
				}
			}

			appyxIntegrationPoint.intentRegistry.apply {
				emitResult(requestCode, PermissionResult.Results(requestCode and this.requestCodeRegistry.base, granted, denied))
			}
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Copied into a HashMap so the stored value is serializable and apart from the live
		// registry.
		outState.putSerializable("requestCodeRegistry", HashMap(appyxIntegrationPoint.requestCodeRegistry.codes))
	}

	lateinit var appyxIntegrationPoint: ActivityNavigator
}
