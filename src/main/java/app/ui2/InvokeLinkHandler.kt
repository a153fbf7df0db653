/*
 * Adapts a link click to MenuViewModel.invokeLink, passing the context and link on unchanged.
 */
package app.ui2

import android.content.Context

class InvokeLinkHandler(
        private val viewModel: MenuViewModel,
): (Context, ImageVectorLink) -> Unit {

    override fun invoke(context: Context, link: ImageVectorLink) {
        viewModel.invokeLink(context, link)
    }
}
