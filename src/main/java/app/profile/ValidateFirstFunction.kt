package app.profile

/**
 * Focus-change callback that runs the view model's forced first-name check, so a blank field
 * passes.
 */
class ValidateFirstFunction(
    val viewModel: UserProfileViewModel
    ) : () -> Unit {

    override fun invoke() {
        viewModel.validateFirst(true)
    }
}
