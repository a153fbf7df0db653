/*
 * Records acceptance of the data policy in the repo's preferences and reports it to Localytics,
 * sending the error to Crashlytics when tagging fails.
 */
package app.privacy

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import analytics.Analytics
import privacypolicy.PrivacyPolicyRepo
import viewmodel.BaseViewModel

class DataPolicyViewModel(application:Application,val policyState:PrivacyPolicyRepo, savedStateHandle: SavedStateHandle) :BaseViewModel(application, savedStateHandle) {
    val stateHolder = policyState.stateHolder

    fun acceptDataPolicy() {
        val prefs = policyState.preferences
        // Integration and the screen tag run only on the first acceptance; later calls skip them
        // but still set the flag and tag the tap event.
        if (!prefs.isDataPolicyAccepted) {
            Localytics.autoIntegrate(ThreeOneOneApp.getContext() as ThreeOneOneApp)
            Analytics.tagLocalyticsScreen(PolicyEvents.toString())
        }
        prefs.isDataPolicyAccepted = true
        val name = "" + PolicyEvents.AcceptButton + " Tapped"
        try {
            Localytics.tagEvent(name, null)
        } catch (exception: Exception) {
            // Wraps the failure with the event name so the report shows which tag failed; the
            // exception is not rethrown.
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: ".plus(name), exception))
        }
    }
}
