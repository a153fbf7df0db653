package privacypolicy

import androidx.compose.runtime.State
import prefs.PreferenceManager2

/**
 * Data policy consent over the stored settings: the approval flag, the onboarding flag, and a
 * state that follows the approval as it is written.
 */
class PrivacyPolicyRepo(user: PreferenceManager2) {
    /**
     * This is the same state the getter below reads, so the UI and the preference see one value.
     */
    val stateHolder: State<Boolean> = user.dataPolicyApprovedState

    val preferences = PolicyPreferences(user)

    class PolicyPreferences(private val user: PreferenceManager2) {
        // Read from the in-memory state, which a write updates at once (the stored value lags).
        var isDataPolicyAccepted: Boolean
            get() = user.dataPolicyApprovedState.value
            set(value) = user.setDataPolicyApproved(value)

        // Read from the stored settings on each access; nothing here caches it.
        val isOnboardingComplete: Boolean
            get() = user.isOnboardingDone()
    }
}
