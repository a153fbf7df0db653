/*
 * Text-change callback that passes each new first-name text to the view model's setFirst.
 */
package app.profile

class UpdateFirstFunction(
    val viewModel: UserProfileViewModel
    ) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setFirst(text)
    }
}
