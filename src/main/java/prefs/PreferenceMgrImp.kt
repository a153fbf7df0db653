package prefs

import android.content.Context
import android.preference.PreferenceManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.profile.UserProfile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PreferenceMgrImp(private val context: Context) : PreferenceManager2 {

    // DataStore instance
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "${context.packageName}_preferences"
    )

    // Synchronous read of a single value, falling back to the default when unset
    private fun <T> readPref(key: Preferences.Key<T>, default: T): T = runBlocking {
        // Blocks the calling thread until DataStore emits its first snapshot; callers on the main
        // thread wait on disk.
        context.dataStore.data.map { prefs -> prefs[key] ?: default }.first()
    }

    private fun <T> writePref(key: Preferences.Key<T>, value: T) {
        // Writes are fire-and-forget on a new IO scope, so a readPref right after a write can
        // still return the old value; the in-memory states below are set directly for that reason.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs[key] = value
            }
        }
    }

    companion object Constants {
        // Internal
        val KEY_IS_MIGRATION_DONE = booleanPreferencesKey("IS-MIGRATION-DONE")
        val KEY_IS_ONBOARDING_DONE = booleanPreferencesKey("IS-ONBOARDING-DONE")
        val KEY_IS_DATA_POLICY_APPROVED = booleanPreferencesKey("IS-DATA-POLICY-APPROVED")
        val KEY_TERMS_VERSION_APPROVED = intPreferencesKey("TERMS-VERSION-APPROVED")
        val KEY_TERMS_VERSION_LATEST = intPreferencesKey("TERMS-VERSION-LATEST")
        val KEY_SRMENU_VERSION = intPreferencesKey("SRMENU-VERSION")
        val KEY_SYNC_TIMESTAMP = longPreferencesKey("SYNC-TIMESTAMP")
        val KEY_SYNC_ID = intPreferencesKey("SYNC-ID")
        val KEY_IS_LOOKUP_LOADED = booleanPreferencesKey("IS-LOOKUP-LOADED")
        val KEY_IS_CRASH_REPORTING_ENABLED = booleanPreferencesKey("IS-CRASH-REPORTING-ENABLED")

        // User facing
        val KEY_RESHOW_TOP_BANNER = booleanPreferencesKey("RESHOW-TOP-BANNER")
        val KEY_IS_CONTACT_MIN = booleanPreferencesKey("IS-CONTACT-MIN")
        val KEY_IS_PUSH_ENABLED = booleanPreferencesKey("IS-PUSH-ENABLED")
        val KEY_CONTACT_FIRST = stringPreferencesKey("CONTACT-FIRST")
        val KEY_CONTACT_LAST = stringPreferencesKey("CONTACT-LAST")

        val KEY_CONTACT_PHONE = stringPreferencesKey("CONTACT-PHONE")
        val KEY_CONTACT_EMAIL = stringPreferencesKey("CONTACT-EMAIL")
    }

    // Reactive state for compose (updated after each write)
    private val _dataPolicyApprovedState = mutableStateOf(false)
    override val dataPolicyApprovedState: State<Boolean> = _dataPolicyApprovedState

    private val _termsAcceptedState = mutableStateOf(false)
    override val termsAcceptedState: State<Boolean> = _termsAcceptedState

    // Set when onboarding is stored as done, so a composition that read it learns of the change.
    private val _onboardingDoneState = mutableStateOf(false)

    private val _contactMinFlow = MutableStateFlow(false)
    private val contactMinFlow: StateFlow<Boolean> = _contactMinFlow.asStateFlow()

    private val _userProfileFlow = MutableStateFlow(UserProfile("", "", "", ""))
    override val userProfileFlow: StateFlow<UserProfile> = _userProfileFlow.asStateFlow()

    init {
        _dataPolicyApprovedState.value = isDataPolicyApproved()
        // Terms count as accepted once the approved version reaches the latest; with nothing
        // stored that is 0 >= 2, so false until a version is approved.
        _termsAcceptedState.value = readPref(KEY_TERMS_VERSION_APPROVED, 0) >= getTermsVersionLatest()
        _contactMinFlow.value = readPref(KEY_IS_CONTACT_MIN, false)
        _userProfileFlow.value = readUserProfile()
    }



    override fun readUserProfile(): UserProfile = runBlocking {
        context.dataStore.data.map { prefs ->
            UserProfile(
                first = prefs[KEY_CONTACT_FIRST] ?: "",
                last = prefs[KEY_CONTACT_LAST] ?: "",
                phone = prefs[KEY_CONTACT_PHONE] ?: "",
                email = prefs[KEY_CONTACT_EMAIL] ?: ""
            )
        }.first()
    }

    override fun writeUserProfile(user: UserProfile) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { prefs ->
                prefs[KEY_CONTACT_FIRST] = user.first.trim()
                prefs[KEY_CONTACT_LAST] = user.last.trim()
                // Phone is stored as given, without trimming.
                prefs[KEY_CONTACT_PHONE] = user.phone
                prefs[KEY_CONTACT_EMAIL] = user.email.trim()
                // The flow gets the untrimmed profile while storage gets trimmed names and email,
                // so the two can differ until the next read.
                _userProfileFlow.value = user
            }
        }
    }






    // --- Internal APIs ---
    override fun isMigrationDone(): Boolean = readPref(KEY_IS_MIGRATION_DONE, false)

    override fun isOnboardingDone(): Boolean = _onboardingDoneState.value || readPref(KEY_IS_ONBOARDING_DONE, false)

    override fun isDataPolicyApproved(): Boolean = readPref(KEY_IS_DATA_POLICY_APPROVED, false)

    /**
     * Latest terms version defaults to 2 until a value is stored.
     */
    override fun getTermsVersionLatest(): Int = readPref(KEY_TERMS_VERSION_LATEST, 2)

    override fun getSrmenuVersion(): Int = readPref(KEY_SRMENU_VERSION, 0)

    override fun getSyncId(): Int = readPref(KEY_SYNC_ID, 0)

    override fun setMigrationDone() = writePref(KEY_IS_MIGRATION_DONE, true)

    override fun setOnboardingDone() = writePref(KEY_IS_ONBOARDING_DONE, true).also { _onboardingDoneState.value = true }

    override fun setTermsVersionApproved(version: Int) {
        writePref(KEY_TERMS_VERSION_APPROVED, version)
        // Compares against the passed version rather than re-reading storage, because the write
        // above may not have landed yet.
        _termsAcceptedState.value = version >= getTermsVersionLatest()
    }

    override fun setTermsVersionLatest(version: Int) {
        writePref(KEY_TERMS_VERSION_LATEST, version)
        // Uses the passed version for the same reason; the approved version comes from storage and
        // may lag a write made just before.
        _termsAcceptedState.value = readPref(KEY_TERMS_VERSION_APPROVED, 0) >= version
    }

    override fun setSrmenuVersion(version: Int) = writePref(KEY_SRMENU_VERSION, version)

    override suspend fun resetSyncTimestamp() {
        // Suspends until the edit is stored, unlike the fire-and-forget setters.
        context.dataStore.edit { prefs ->
            prefs[KEY_SYNC_TIMESTAMP] = 0L
        }
    }

    override fun setSyncInfo(id: Int) {
        // Timestamp and id go in two separate edits, so a reader can briefly see one updated
        // without the other.
        writePref(KEY_SYNC_TIMESTAMP, System.currentTimeMillis())
        writePref(KEY_SYNC_ID, id)
    }

    override fun isSyncExpired(): Boolean {
        // Expired when more than ten minutes (600,000 ms) have passed since the last sync; an
        // unset or reset timestamp of 0 always reads as expired.
        return (System.currentTimeMillis() - readPref(KEY_SYNC_TIMESTAMP, 0L)) > 600_000L
    }

    // --- Data Policy ---
    override fun setDataPolicyApproved(value: Boolean) {
        writePref(KEY_IS_DATA_POLICY_APPROVED, value)
        _dataPolicyApprovedState.value = value
    }

    // --- User-facing APIs ---
    override fun isReshowTopBanner(): Boolean = readPref(KEY_RESHOW_TOP_BANNER, true)

    override fun setReshowTopBanner(b: Boolean) = writePref(KEY_RESHOW_TOP_BANNER, b)

    override fun getContactMinFlow(): StateFlow<Boolean> = contactMinFlow

    override fun markContactMin() {
        writePref(KEY_IS_CONTACT_MIN, true)
        _contactMinFlow.value = true
    }

    /**
     * Each tag gets its own boolean key, e.g. tag "news" maps to "PUSH-TAG-news".
     */
    override fun setPushTag(tag: String, enable: Boolean) {
        writePref(
            key = booleanPreferencesKey("PUSH-TAG-$tag"),
            value = enable
        )
    }

    /**
     * A tag with no stored value counts as enabled.
     */
    override fun isPushTagEnabled(tag: String): Boolean {
        return readPref(
            key = booleanPreferencesKey("PUSH-TAG-$tag"),
            default = true
        )
    }



    // --- Start-up switches ---

    /** Push counts as enabled until the user turns it off, like the push tags. */
    override fun isPushEnabled(): Boolean = readPref(KEY_IS_PUSH_ENABLED, true)

    /**
     * Hands the choice to Crashlytics, which keeps it and collects only while it is on. (Stored here
     * too, the fire-and-forget write raced the start's next read of the same file.)
     */
    override fun setCrashReportingEnabled(enabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }

    /** Localytics runs only once the data policy is approved (as onboarding integrates it). */
    override fun isLocalyticsEnabled(): Boolean = isDataPolicyApproved()

    /** True once the service-request lookup has been fetched and stored (FetchLookup). */
    override fun isLookupLoaded(): Boolean = readPref(KEY_IS_LOOKUP_LOADED, false)

    override fun setLookupLoaded() = writePref(KEY_IS_LOOKUP_LOADED, true)

    /**
     * Onboarding's reading of a "first launch": the current terms already stand approved (as the
     * older release's settings carry them over), so its terms step goes straight to the
     * notification step; a new install is not one and shows the terms.
     */
    override val isFirstLaunch: Boolean
        get() = termsAcceptedState.value

    // --- Migration ---

    /**
     * Copies the legacy default SharedPreferences values into the DataStore.
     *
     * @return true if the migrated terms version is at least the latest one,
     * false otherwise or if the migration threw.
     */
    override fun migrateLegacyPreferences(): Boolean {
        try {
            val legacy = PreferenceManager.getDefaultSharedPreferences(context)

            // Contact info
            val first = legacy.getString("gov.dorlelor.doitt.ThreeOneOne.Contact.firstName", null) ?: ""
            val last = legacy.getString("gov.dorlelor.doitt.ThreeOneOne.Contact.lastName", null) ?: ""
            val phone = legacy.getString("gov.dorlelor.doitt.ThreeOneOne.Contact.phoneNum", null) ?: ""
            val email = legacy.getString("gov.dorlelor.doitt.ThreeOneOne.Contact.email", null) ?: ""
            writeUserProfile(UserProfile(first, last, phone, email))

            // Data policy
            setDataPolicyApproved(
                legacy.getBoolean("user_data_policy_accepted", false)
            )

            // Terms version; nothing is stored when no legacy terms info exists
            val oldVersionStr = legacy.getString("terms_version", null)
            // A non-numeric legacy string yields null and falls through to the terms_agreed check.
            val parsedVersion = oldVersionStr?.toIntOrNull()
            val oldVersion = if (parsedVersion != null) {
                setTermsVersionApproved(parsedVersion)
                parsedVersion
            } else if (legacy.getBoolean("terms_agreed", false)) {
                // A legacy agreement with no version recorded is treated as approval of version 2.
                setTermsVersionApproved(2)
                2
            } else {
                0
            }


            // Compared against the stored latest version, so with the default of 2 any migrated
            // version of 2 or more counts as done.
            val termsAlreadyDone = oldVersion >= getTermsVersionLatest()
            return termsAlreadyDone
        } catch (e: Exception) {
            // Report the failure and treat the terms as not yet accepted.
            FirebaseCrashlytics.getInstance().recordException(e)
            // Steps that ran before the exception, such as the profile or policy writes, are not
            // undone.
            return false
        }
    }



}
