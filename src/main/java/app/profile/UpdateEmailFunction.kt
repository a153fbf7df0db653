/*
 * Text-change callback that passes each new email text to the view model's setEmail.
 */
package app.profile

class UpdateEmailFunction(
    val viewModel: UserProfileViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setEmail(text)
    }
}
