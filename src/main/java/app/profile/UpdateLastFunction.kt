/*
 * Text-change callback that passes each new last-name text to the view model's setLast.
 */
package app.profile

class UpdateLastFunction(
    val viewModel: UserProfileViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.setLast(text)
    }
}
