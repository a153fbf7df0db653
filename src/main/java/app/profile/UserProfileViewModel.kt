/*
 * Backs the profile form. A mutable UserProfile read from preferences holds the live text. Each
 * field's text, valid flag and error resource are mirrored into SavedStateHandle keys and exposed
 * as StateFlows for the screen. Setters write both the profile and the key, validate methods read
 * the profile and write the flag and error keys, and validateForm checks the profile and writes a
 * copy back to preferences. empty_field is the resource written whenever no error applies.
 */
package app.profile

import android.app.Application
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.text.NameValidator
import analytics.Analytics
import gov.dorlelor.doitt.ThreeOneOne.R
import profilerepo.ProfileRepo
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class UserProfileViewModel(
    application: Application, private val repository: ProfileRepo, savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {
    companion object {
        /**
         * Tags the discard dialog's close, with Button set to Discard when the user discards and
         * to Edit otherwise.
         */
        fun logClose(shouldDiscard: Boolean) {
            Analytics.tagLocalyticsEvent(ProfileEvents.DiscardDialog.name + " Closed", "Button",
                if(shouldDiscard) "Discard"
                else "Edit")
        }
    }

    /**
     * Read once at construction. Every setter mutates this same object, and validation and saving
     * read it rather than the flows.
     */
    val profile = repository.preferenceManager.readUserProfile()

    /**
     * Each getStateFlow returns the value already saved under its key if there is one, and the
     * given default otherwise. The defaults come from the stored profile, and a blank profile
     * starts with every field valid.
     */
    val formError = savedStateHandle.getStateFlow("formError", R.string.empty_field)
    val first = savedStateHandle.getStateFlow("first", profile.first)
    val firstValid = savedStateHandle.getStateFlow("firstValid", profile.isBlank() || NameValidator.isValidName(profile.first.trim()))
    val firstError = savedStateHandle.getStateFlow("firstError", R.string.empty_field)
    val last = savedStateHandle.getStateFlow("last", profile.last)
    val lastValid = savedStateHandle.getStateFlow("lastValid", profile.isBlank() || NameValidator.isValidName(profile.last.trim()))
    val lastError = savedStateHandle.getStateFlow("lastError", R.string.empty_field)
    val email = savedStateHandle.getStateFlow("email", profile.email)
    val emailValid = savedStateHandle.getStateFlow("emailValid", profile.isBlank() || profile.isEmailValid())
    val emailError = savedStateHandle.getStateFlow("emailError", R.string.empty_field)
    val phone = savedStateHandle.getStateFlow("phone", profile.phone)
    val phoneValid = savedStateHandle.getStateFlow("phoneValid", profile.isBlank() || profile.isPhoneValid())
    val phoneError = savedStateHandle.getStateFlow("phoneError", R.string.empty_field)

    // true while any of the fields has text
    val formValid: StateFlow<Boolean> = combine(first, last, email, phone) { firstText, lastText, emailText, phoneText ->
        !(firstText.isBlank() && lastText.isBlank() && emailText.isBlank() && phoneText.isBlank())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, !profile.isBlank())

    init {
        Log.i("FAQ", "UserProfileViewModel:init")
    }

    // The names the profile screen calls, each on the member above that does the work.

    /** The message under the form: its form error. */
    val messageRes: StateFlow<Int> get() = formError

    /** The clear button shows while any field has text. */
    val clearVisible: StateFlow<Boolean> get() = formValid

    fun updateFirst(text: String) = setFirst(text)
    fun updateLast(text: String) = setLast(text)
    fun updateEmail(text: String) = setEmail(text)
    fun updatePhone(text: String) = setPhone(text)

    /** A field losing or gaining focus is checked as its compiled lambdas do (ValidateFirstFunction, ...): forced. */
    fun validateFirst() = validateFirst(true)
    fun validateLast() = validateLast(true)
    fun validateEmail() = validateEmail(true)
    fun validatePhone() = validatePhone(true)

    fun logClose(shouldDiscard: Boolean) = Companion.logClose(shouldDiscard)

    /**
     * Runs the same clear as the clear tap: it empties the fields, rechecks them, resets formError
     * and tags the Clear event.
     */
    fun clearProfile() = ProfileTapFunction(this)()

    /**
     * Tags a screen view named by the string form of that instance.
     */
    fun onInfoShow() = Analytics.tagLocalyticsScreen("${UserProfile2.ProfileInfoState.instance}")

    /**
     * On Save or back: checks every field; a valid profile (or an empty one) is stored the way the
     * preferences keep it, and the screen may close. Otherwise nothing is stored.
     */
    fun validateForm(): Boolean {
        // The forced checks update every flag and message first, so errors show even when saving
        // is refused.
        validateFirst(); validateLast(); validateEmail(); validatePhone()
        // Validity comes from the profile object itself, not from the valid flags.
        val valid = profile.isValid()
        // A copy is written so that later edits to the live profile don't change the stored
        // object.
        if (valid) repository.preferenceManager.writeUserProfile(profile.copy())
        return valid
    }

    fun clearFormError() {
        // Resets the form message only when a message is shown and all four fields have text; a
        // blank field keeps it.
        if (formError.value != R.string.empty_field && !profile.first.isBlank() && !profile.last.isBlank() && !profile.email.isBlank() && !profile.phone.isBlank()) {
            savedStateHandle["formError"] = R.string.empty_field
        }
    }

    fun setEmail(text: String) {
        profile.email = text
        savedStateHandle["email"] = text
        val currentValue = emailValid.value
        // Typing never raises an error; it only clears one, by rerunning the forced check once the
        // text becomes valid.
        if (!currentValue && profile.isEmailValid()) {
            validateEmail(true)
        }
        clearFormError()
    }

    fun setFirst(text: String) {
        profile.first = text
        savedStateHandle["first"] = text
        val currentValue = firstValid.value
        if (!currentValue && NameValidator.isValidName(profile.first.trim())) {
            validateFirst(true)
        }
        clearFormError()
    }

    fun setLast(text: String) {
        profile.last = text
        savedStateHandle["last"] = text
        val currentValue = lastValid.value
        if (!currentValue && NameValidator.isValidName(profile.last.trim())) {
            validateLast(true)
        }
        clearFormError()
    }

    fun setPhone(text: String) {
        profile.phone = text
        savedStateHandle["phone"] = text
        val currentValue = phoneValid.value
        // Unlike the other setters, any phone edit drops a shown error at once without checking
        // the new text, and the form message is left as it is.
        if (!currentValue) {
            savedStateHandle["phoneValid"] = true
            savedStateHandle["phoneError"] = R.string.empty_field
        }
    }

    /**
     * Invalid means the text fails the check and, when forced, is not blank, so a forced check
     * finds "" valid and "x@y" invalid. An unforced check finds "" invalid, yet its error stays
     * empty_field, because the message also needs force or text.
     */
    fun validateEmail(force: Boolean) {
        // if not valid show error
        val invalid = !profile.isEmailValid() && (!force || !(profile.email.isBlank()))

        // if valid hide error
        savedStateHandle["emailValid"] = !invalid

        savedStateHandle["emailError"] = if (invalid && (force || profile.email.isNotBlank())) {
            R.string.invalid_email
        } else {
            R.string.empty_field
        }
    }

    /**
     * Same rule as validateEmail, using NameValidator on the trimmed text: a forced check never
     * flags a blank name.
     */
    fun validateFirst(force: Boolean) {
        // if not valid show error
        val invalid = !NameValidator.isValidName(profile.first.trim()) && (!force || !(profile.first.isBlank()))

        // if valid hide error
        savedStateHandle["firstValid"] = !invalid
        savedStateHandle["firstError"] = if (invalid && (force || profile.first.isNotBlank())) {
            R.string.invalid_name
        } else {
            R.string.empty_field
        }
    }

    /**
     * Mirrors validateFirst for the last name and its keys.
     */
    fun validateLast(force: Boolean) {
        // if not valid show error
        val invalid = !NameValidator.isValidName(profile.last.trim()) && (!force || !(profile.last.isBlank()))

        // if valid hide error
        savedStateHandle["lastValid"] = !invalid
        savedStateHandle["lastError"] = if (invalid && (force || profile.last.isNotBlank())) {
            R.string.invalid_name
        } else {
            R.string.empty_field
        }
    }

    fun validatePhone(force: Boolean) {
        // if not valid show error
        val invalid = !profile.isPhoneValid() && (!force || !(profile.phone.isBlank()))

        // if valid hide error
        savedStateHandle["phoneValid"] = !invalid
        // Unlike the other fields, any invalid phone gets the message, so an unforced check flags
        // "" with invalid_phone.
        savedStateHandle["phoneError"] = if (invalid) {
            R.string.invalid_phone
        } else {
            R.string.empty_field
        }
    }
}
