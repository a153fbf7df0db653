/*
 * A zero-argument click action that holds a context and a profile link and forwards both to the
 * profile handler with ProfileMode.Large.
 */
package app.ui2

import android.content.Context
import app.ui2.MenuViewModel.ProfileMode

class OpenProfileAction(
        private val onProfileClicked: ProfileClickHandler,
        private val context: Context,
        private val profileLink: ImageVectorLink,
): () -> Unit {

    override fun invoke() {
        onProfileClicked.invoke(
                context,
                profileLink,
                ProfileMode.Large,
        )
    }
}
