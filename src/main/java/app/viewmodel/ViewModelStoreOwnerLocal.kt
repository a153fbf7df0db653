/*
 * Resolves the ViewModelStoreOwner for composition. An owner provided through
 * LocalViewModelStoreOwner takes precedence; otherwise the owner attached to the current view tree
 * is used. The local defaults to null, so any unprovided lookup falls back to the view tree.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerLocal {

    object NoOwnerProvider : () -> ViewModelStoreOwner? {
        override fun invoke(): ViewModelStoreOwner? = null
    }

    val LocalViewModelStoreOwner = staticCompositionLocalOf<ViewModelStoreOwner?>(
        NoOwnerProvider
    )

    @Composable
    internal fun currentViewModelStoreOwner(): ViewModelStoreOwner? =
        LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
