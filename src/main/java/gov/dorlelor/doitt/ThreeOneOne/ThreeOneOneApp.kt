/*
 * Application entry that stores itself for static context access, forces AppVault to initialize,
 * starts Firebase and crash reporting, optionally enables Localytics, and registers push jobs.
 * Push refresh runs at start and on each configuration change, but only while push is enabled.
 */
package gov.dorlelor.doitt.ThreeOneOne

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import app.di.InjectingApplication
import jobs.JobRepository
import com.google.firebase.FirebaseApp
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import javax.inject.Inject
import prefs.PreferenceManager2

class ThreeOneOneApp : InjectingApplication() {
	@Inject lateinit var preferenceMgr: PreferenceManager2
	@Inject lateinit var pushManager: JobRepository

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)

		if ( preferenceMgr.isPushEnabled() ) {
			pushManager.refresh()
		}
	}

	override fun onCreate() {
		super.onCreate()
		// Set first so getContext works for anything later in onCreate; calling it before this
		// throws UninitializedPropertyAccessException.
		context = this
		// A bare reference to the object forces its initializer to run now.
		AppVault
		// Firebase is initialized before Crashlytics is switched on and before push registration and
		// refresh run (no content provider of Firebase's runs first in this build).
		FirebaseApp.initializeApp(this)
		preferenceMgr.setCrashReportingEnabled(true)

		if ( preferenceMgr.isLocalyticsEnabled() ){
			Localytics.autoIntegrate(this)
		}

		// Registration runs on every start, whatever the push preference.
		pushManager.register(this)

		if ( preferenceMgr.isPushEnabled() ){
			pushManager.refresh()
		}
	}

	companion object {
		/**
		 * The stored context is the application itself, which lives as long as the process.
		 */
		@SuppressLint("StaticFieldLeak")
		private lateinit var context: ThreeOneOneApp

		fun getContext(): Context {
			return context
		}
	}
}
