// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served here).
// A location in the local JSON tree (see FirebaseDatabase). Listeners are called on the main thread,
// as the real SDK calls them: a value listener once with the value at the location, a child listener
// once per child (onChildAdded, in the SDK's key order); a read failure reaches onCancelled.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val segments: List<String>,
) {
    private val key: String?
        get() = segments.lastOrNull()

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        register(listener)
        deliver(listener) { value -> listener.onDataChange(DataSnapshot(key, value)) }
        return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        register(listener)
        deliver(listener) { value ->
            var previous: String? = null
            for ((childKey, childValue) in JsonValues.children(value)) {
                if (!isRegistered(listener)) break
                listener.onChildAdded(DataSnapshot(childKey, childValue), previous)
                previous = childKey
            }
        }
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = unregister(listener)

    fun removeEventListener(listener: ChildEventListener) = unregister(listener)

    override fun toString() = "local:/" + segments.joinToString("/")

    private val path get() = segments.joinToString("/")

    private fun register(listener: Any) = synchronized(registered) {
        registered.getOrPut(path) { mutableListOf() }.add(listener)
    }

    private fun unregister(listener: Any) {
        synchronized(registered) { registered[path]?.remove(listener) }
    }

    private fun isRegistered(listener: Any) = synchronized(registered) { registered[path]?.contains(listener) == true }

    /** Reads the location on the main thread unless the listener was removed before its turn. */
    private fun deliver(listener: Any, onValue: (Any?) -> Unit) {
        mainHandler.post {
            if (!isRegistered(listener)) return@post
            val value = try {
                JsonValues.at(database.readTree(), segments)
            } catch (e: Exception) {
                unregister(listener)
                val error = DatabaseError.fromException(e)
                when (listener) {
                    is ValueEventListener -> listener.onCancelled(error)
                    is ChildEventListener -> listener.onCancelled(error)
                }
                return@post
            }
            onValue(value)
        }
    }

    private companion object {
        val registered = HashMap<String, MutableList<Any>>()
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
