/*
 * Runs an action so that only the most recent caller holds a shared owner slot, which is an
 * AtomicReference passed in and possibly shared. Each invoke puts its own job and owner value into
 * the slot and cancels the previous holder's job, waiting for it to end. It then runs the action
 * with the owner value taken from the scope. When the action ends, the slot is emptied unless a
 * newer caller has already taken it.
 */
package session.mutex

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class SessionMutexWithSessionCancellingPrevious {

    //region Members
    private val _owner: AtomicReference<MutexOwner<Any?>?>
    private val _action: suspend (Any?) -> Any?

    private val _ownerHolder: (CoroutineScope) -> Any?
    //endregion

    //region Constructor
    constructor(ownerHolder: (CoroutineScope) -> Any?, owner: AtomicReference<MutexOwner<Any?>?>, action: suspend (Any?) -> Any?) {
        _ownerHolder = ownerHolder
        _owner = owner
        _action = action
    }
    //endregion

    //region Function

    suspend fun invoke(scope: CoroutineScope): Any? {
        val coroutineJob = scope.coroutineContext.job
        val owner = _ownerHolder.invoke(scope)
        val currentOwner = MutexOwner<Any?>(coroutineJob, owner)
        // The swap is atomic, so if two callers race, each one sees a different predecessor and
        // the later caller cancels the earlier one.
        val prevOwner = _owner.getAndSet(currentOwner)
        if (prevOwner != null) {
            // The previous job is joined so that its cleanup has finished before this action
            // starts.
            prevOwner.job.cancelAndJoin()
        }

        // The compare-and-set empties the slot only while it still holds this owner, so a newer
        // owner put there during the action is left in place.
        try {
            return _action.invoke(currentOwner.value)
        } finally {

            // Clear the holder only while it still holds this owner
            while (!_owner.compareAndSet(currentOwner, null) && (_owner.get() === currentOwner)) {
            }
        }
    }
    //endregion

}
