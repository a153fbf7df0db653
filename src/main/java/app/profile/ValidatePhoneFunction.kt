package app.profile

/**
 * Focus-change callback that runs the view model's forced phone check, so a blank field passes.
 */
class ValidatePhoneFunction(
    val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.validatePhone(true)
    }
}
