/*
 * Text-change callback that passes each new phone text to the view model's setPhone.
 */
package app.profile

class UpdatePhoneFunction(
    val viewModel: UserProfileViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setPhone(text)
    }
}
