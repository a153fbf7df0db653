/*
 * Looks up a ViewModel by key in the store and reuses it when it is an instance of the requested
 * class. Otherwise it creates one through the factory and stores it under that key.
 */
package app.viewmodel.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelCreationExtras
) {
    operator fun <T: ViewModel> get(
        modelClass: KClass<T>,
        key: String
    ): T {
        val viewModel = store[key]
        // A stored model of another class under the same key is overwritten by the newly created
        // one.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(checkNotNull(viewModel))
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // The key is added to a copy, so the extras held by this provider stay unchanged.
            val extras = MutableCreationExtras(extras)
            extras.extras[VIEW_MODEL_KEY] = key
            // Tries the KClass create, then the Class create with extras, then the bare Class
            // create. Each fallback runs only when the previous call throws AbstractMethodError.
            val newViewModel: T = try {
                factory.create(modelClass, extras)
            } catch (_: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (_: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
