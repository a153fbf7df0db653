/*
 * Singleton factory that returns a fresh MutableLiveData holding no value on each call.
 */
package app.dalvobex

import androidx.lifecycle.MutableLiveData

object MutableLiveDataSupplierP : Function0<MutableLiveData<Any?>> {
    override operator fun invoke() = MutableLiveData<Any?>()
}
