// Stand-in for com.esri.arcgisruntime.concurrent.ListenableFuture (ArcGIS Runtime SDK, not served
// here): a Future whose done listeners run on the main thread once it completes, as in the SDK.
package com.esri.arcgisruntime.concurrent

import java.util.concurrent.Future

interface ListenableFuture<V> : Future<V> {
    fun addDoneListener(listener: Runnable)
}
