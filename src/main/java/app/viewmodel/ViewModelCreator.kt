/*
 * Gets or creates a ViewModel of the given class from an owner's store. An explicit factory is
 * used first, then the owner's default factory, then the provider's own default.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelCreator {
    @Composable
    internal fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): T {
        val kClass = modelClass.kotlin
        val provider = if (factory != null) {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        } else if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                extras
            )
        } else {
            // Falls back to the provider's own default factory and empty extras
            ViewModelProvider(owner)
        }
        // The key is the library's default key prefix plus the qualified class name, so this
        // returns the same instance as a plain ViewModelProvider get. A class without a qualified
        // name throws IllegalArgumentException.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:" + (kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")), kClass]
    }
}
