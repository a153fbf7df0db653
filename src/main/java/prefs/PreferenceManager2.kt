package prefs

import androidx.compose.runtime.State
import app.profile.UserProfile
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's stored settings: onboarding, terms and data policy, sync bookkeeping, the reporter's
 * profile, banner and push-tag choices. Served by [PreferenceMgrImp] over DataStore.
 */
interface PreferenceManager2 {
    /** Compose states that follow the data policy and the terms as they are written. */
    val dataPolicyApprovedState: State<Boolean>
    val termsAcceptedState: State<Boolean>

    /** The saved profile; holds blank fields when none was saved. */
    val userProfileFlow: StateFlow<UserProfile>

    /**
     * Reads the profile once. userProfileFlow is what follows later writes.
     */
    fun readUserProfile(): UserProfile
    fun writeUserProfile(user: UserProfile)

    fun isMigrationDone(): Boolean
    fun isOnboardingDone(): Boolean
    fun isDataPolicyApproved(): Boolean
    /**
     * The latest terms version and the approved one are kept apart, each with its own setter.
     */
    fun getTermsVersionLatest(): Int
    fun getSrmenuVersion(): Int
    fun getSyncId(): Int
    /**
     * setMigrationDone, setOnboardingDone and setLookupLoaded only set their flags. Nothing here
     * clears them.
     */
    fun setMigrationDone()
    fun setOnboardingDone()
    fun setTermsVersionApproved(version: Int)
    fun setTermsVersionLatest(version: Int)
    fun setSrmenuVersion(version: Int)
    /**
     * The only suspending member, so it must be called from a coroutine.
     */
    suspend fun resetSyncTimestamp()
    fun setSyncInfo(id: Int)
    fun isSyncExpired(): Boolean
    fun setDataPolicyApproved(value: Boolean)

    fun isReshowTopBanner(): Boolean
    fun setReshowTopBanner(b: Boolean)
    fun getContactMinFlow(): StateFlow<Boolean>
    fun markContactMin()
    fun setPushTag(tag: String, enable: Boolean)
    fun isPushTagEnabled(tag: String): Boolean

    /** Start-up switches read by the application and the main activity. */
    fun isPushEnabled(): Boolean
    fun setCrashReportingEnabled(enabled: Boolean)
    fun isLocalyticsEnabled(): Boolean
    fun isLookupLoaded(): Boolean
    fun setLookupLoaded()
    val isFirstLaunch: Boolean

    /** Copies the settings of the older releases over; true when their terms are current. */
    fun migrateLegacyPreferences(): Boolean
}
