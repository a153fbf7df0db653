package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.myrequests.list.SyncFromServerCoroutine

class LoadIfNeededAction(private val receiver: RequestListViewModel) : () -> Unit {
    override fun invoke() {
        // The sync launches only when its mutex is free (no sync runs); connectivityListener is added to
        // the coroutine context.
        if (!receiver.connectivity.isLocked) {
            receiver.viewModelScope.launch(receiver.connectivityListener, block = SyncFromServerCoroutine(receiver, forceRefresh = true))
        }

    }
}
