package app.profile

/**
 * Focus-change callback that runs the view model's forced email check, so a blank field passes.
 */
class ValidateEmailFunction(
    val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.validateEmail(true)
    }
}
