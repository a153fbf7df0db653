// Part of the ArcGIS Runtime stand-in (see ListenableFuture.kt): runs work on a background thread and
// posts the done listeners to the main thread.
package com.esri.arcgisruntime.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

internal class ListenableFutureTask<V>(work: Callable<V>) : FutureTask<V>(work), ListenableFuture<V> {
    private val listeners = ArrayList<Runnable>()

    override fun addDoneListener(listener: Runnable) {
        val doneAlready = synchronized(listeners) {
            if (!isDone) listeners.add(listener)
            isDone
        }
        if (doneAlready) main.post(listener)
    }

    override fun done() {
        val toRun = synchronized(listeners) { listeners.toList().also { listeners.clear() } }
        toRun.forEach { main.post(it) }
    }

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }
        private val executor = Executors.newCachedThreadPool()

        fun <V> start(work: () -> V): ListenableFuture<V> = ListenableFutureTask(Callable(work)).also { executor.execute(it) }
    }
}
