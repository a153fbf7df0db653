/*
 * Composable callback that draws the given screen's FormContent for its view model.
 */
package app.profile

import androidx.compose.runtime.Composable

internal class ProfileContentLambda(
    val screen: UserProfileScreen,
    val viewModel: UserProfileViewModel
    ) {

    @Composable
    fun invoke() {
        screen.FormContent(viewModel)
    }
}
