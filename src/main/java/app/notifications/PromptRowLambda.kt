/*
 * Function object that forwards its captured request code, attempt limit, callback and state to
 * the host screen's showPermissionDialog with the given composer.
 */
package app.notifications

import V.l_2
import V.x_2

class PromptRowLambda(
    val host: PermissionSettingsScreen,
    val requestCode: Int,
    val maxAttempts: Int,
    val onSuccess: () -> Unit,
    val state: PermissionSettingsScreen.OpenSettingsAction,
    val changed: Int,
): (l_2, Int) -> Unit
{

    // The incoming flags are unused; changed with bit 1 set is passed through x_2.a.
    override fun invoke(composer: l_2, flags: Int) {
        with(host) {
            showPermissionDialog(
                requestCode, maxAttempts, onSuccess, state, composer, x_2.a(changed or 1)
            )
        }
    }
}
