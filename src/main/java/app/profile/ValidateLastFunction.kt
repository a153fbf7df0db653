package app.profile

/**
 * Focus-change callback that runs the view model's forced last-name check, so a blank field
 * passes.
 */
class ValidateLastFunction(
    val viewModel: UserProfileViewModel
    ) : () -> Unit {

    override fun invoke() {
        viewModel.validateLast(true)
    }
}
