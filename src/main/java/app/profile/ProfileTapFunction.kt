/*
 * Clear action for the profile form: it empties all four fields, rechecks each one, resets the
 * form message and tags an analytics event.
 */
package app.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.R
import com.localytics.androidx.Localytics

class ProfileTapFunction(
    val viewModel: UserProfileViewModel
    ) : () -> Unit {

    override fun invoke() {
        viewModel.setFirst("")
        // A forced check treats a blank field as valid, so any error shown on that field is
        // cleared.
        viewModel.validateFirst(true)
        viewModel.setLast("")
        viewModel.validateLast(true)
        viewModel.setEmail("")
        viewModel.validateEmail(true)
        viewModel.setPhone("")
        viewModel.validatePhone(true)
        viewModel.savedStateHandle["formError"] = R.string.empty_field
        val event = ProfileEvents.Clear.name + " Tapped"
        // A failing tag is recorded to Crashlytics rather than rethrown, so the tap itself never
        // throws.
        try {
            Localytics.tagEvent(event, null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
