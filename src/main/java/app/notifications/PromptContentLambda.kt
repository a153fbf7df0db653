/*
 * Function object that forwards its captured arguments to the host screen's
 * requestNotificationPermission along with the given composer.
 */
package app.notifications

import V.l_2
import V.x_2

class PromptContentLambda(
    val host: PermissionSettingsScreen,
    val visible: Boolean,
    val onAction: () -> Unit,
    val state: PermissionSettingsScreen.OpenSettingsAction,
    val listener: PermissionSettingsScreen.PermissionResultHandler,
    val changed: Int,
): (l_2, Int) -> Unit
{
    // The incoming flags are ignored; the stored changed value with bit 1 set is passed through
    // x_2.a instead.
    override fun invoke(composer: l_2, flags: Int) {
        with(host) {
            requestNotificationPermission(
                visible, onAction, state, listener, composer, x_2.a(changed or 1)
            )
        }
    }
}
