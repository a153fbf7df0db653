/*
 * Exposes app-version, terms and today-banner data from three Firebase sources to the UI as
 * Compose state. onResume starts each source with a handler object owned by this view model, and
 * onPause stops them. The handlers write incoming records into state or into the terms repository.
 * A locale change restarts only the banner source.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData.OnDataListener
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData
import java.util.Locale
import app.icons.IntentLauncher
import app.ui.today.LogTags
import app.terms.TermsRepoImp
import viewmodel.BaseViewModel

class FirebaseViewModel(
    application: Application,
    private val appVersionFireData: AppVersionFireData,
    private val configAttributeFireData: ConfigAttributeFireData,
    private val todayBannerFireData: TodayBannerFireData,
    private val termRepo: TermsRepoImp,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(application, savedStateHandle) {
    /**
     * Compose state, so readers recompose when the banner changes; structural equality skips
     * updates that equal the current value.
     */
    private val todayBannerState =
        mutableStateOf<TodayBannerFireData.TodayBanner?>(null, structuralEqualityPolicy())

    var todayBanner: TodayBannerFireData.TodayBanner?
        get() = todayBannerState.value
        private set(value) {
            todayBannerState.value = value
        }

    /**
     * Comes from the repository, which this view model updates through setTermsVersion.
     */
    private val isTermsApprovedState: State<Boolean> = termRepo.termsApprovedState()

    val isTermsApproved: Boolean
        get() = isTermsApprovedState.value

    private val isUpdateRequiredState =
        mutableStateOf(appVersionFireData.data?.isUpdateRequired() == true, structuralEqualityPolicy())

    var isUpdateRequired: Boolean
        get() = isUpdateRequiredState.value
        private set(value) {
            isUpdateRequiredState.value = value
        }

    fun isOnboardingDone() = termRepo.isOnboardingDone()

    override fun onConfigurationChanged(
        locale: Pair<Locale, Locale>,
        fontScale: Pair<Float, Float>,
        screenWidthDp: Pair<Int, Int>,
        isColorModeChanged: Boolean,
    ) {
        // Only a real locale change counts. Stopping first drops the old listener, and clearing
        // the banner keeps the old one from showing until the source delivers again.
        if (locale.first != locale.second) {
            todayBannerFireData.run {
                stop()
                todayBanner = null
                start(todayBannerHandler)
            }
        }
    }

    /**
     * Detaches every source, so no database callbacks arrive while paused.
     */
    fun onPause() {
        appVersionFireData.stop()
        configAttributeFireData.stop()
        todayBannerFireData.stop()
    }

    fun onResume() {
        // The handlers are fields of this view model, which keeps them alive even though each
        // source holds them only weakly.
        appVersionFireData.start(appVersionHandler)
        configAttributeFireData.start(configAttributeHandler)
        todayBannerFireData.start(todayBannerHandler)
    }

    fun updateAppVersion(context: Context) {
        // Opens the store first, so a logging failure cannot stop the upgrade.
        IntentLauncher.openAppStore(context)

        (LogTags.UpgradeBannerItem.INSTANCE.toString() + " Tapped").let { action ->
            try {
                // Analytics failures are recorded in Crashlytics with the action name and not
                // rethrown.
                Localytics.tagEvent(action, null)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Localytics tagEvent: $action", ex))
            }
        }
    }

    private val appVersionHandler =
        object : OnDataListener<AppVersionFireData.AppVersion> {
            override fun fireDataAdded(data: AppVersionFireData.AppVersion) {
                // Any result other than true counts as no update required.
                isUpdateRequired = data.isUpdateRequired() == true
            }

            override fun fireDataChanged(data: AppVersionFireData.AppVersion) {
                isUpdateRequired = data.isUpdateRequired() == true
            }

            override fun fireDataRemoved(data: AppVersionFireData.AppVersion) {
                // Once the version record is gone, the upgrade prompt is hidden.
                isUpdateRequired = false
            }
        }

    private val configAttributeHandler =
        object : OnDataListener<ConfigAttributeFireData.Attribute> {
            override fun fireDataAdded(data: ConfigAttributeFireData.Attribute) {
                // There is no removal handler, so the last terms version stays set if the record
                // is deleted.
                termRepo.setTermsVersion(data.termsVer)
            }

            override fun fireDataChanged(data: ConfigAttributeFireData.Attribute) {
                termRepo.setTermsVersion(data.termsVer)
            }
        }

    private val todayBannerHandler =
        object : OnDataListener<TodayBannerFireData.TodayBanner> {
            override fun fireDataAdded(data: TodayBannerFireData.TodayBanner) {
                // Added and changed records both simply replace the banner shown.
                todayBanner = data
            }

            override fun fireDataChanged(data: TodayBannerFireData.TodayBanner) {
                todayBanner = data
            }

            override fun fireDataRemoved(data: TodayBannerFireData.TodayBanner) {
                // Removal hides the banner.
                todayBanner = null
            }
        }
}
