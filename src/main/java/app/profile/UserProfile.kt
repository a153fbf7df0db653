/*
 * Mutable profile of four text fields, with the checks the profile form uses. A fully blank
 * profile counts as valid.
 */
package app.profile

import app.text.NameValidator

data class UserProfile(
    var first: String,
    var last: String,
    var phone: String,
    var email: String) {

    fun isEmailValid(): Boolean {
        val email = email.trim()
        val pattern = Regex(
            "[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?",
            setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)
        )

        return pattern.matches(email)
    }

    fun isBlank(): Boolean {
        return first.isBlank() && last.isBlank() && email.isBlank() && phone.isBlank()
    }

    fun isPhoneValid(): Boolean {
        val phone = phone
        // Needs exactly ten digits, with no trimming or separators: "0123456789" passes and
        // "012-345-6789" fails.
        return Regex("\\d{10}", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)).matches(phone)
    }

    fun isValid(): Boolean {
        return isBlank() || (NameValidator.isValidName(first.trim()) && NameValidator.isValidName(last.trim()) && isEmailValid() && isPhoneValid())
    }
}
