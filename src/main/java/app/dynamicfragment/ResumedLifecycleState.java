/*
 * Queued lifecycle step that calls onResume on the holder's map view delegate and rethrows a
 * RemoteException as an unchecked RuntimeRemoteException. Its rank of 5 is the highest of the
 * shown states.
 */
package app.dynamicfragment;

import app.maps.listeners.MapViewDelegateHolder;
import app.maps.model.RuntimeRemoteException;

import android.os.RemoteException;

public final class ResumedLifecycleState implements LifecycleState {

    public final FragmentDelegate owner;

    public ResumedLifecycleState(FragmentDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MapViewDelegateHolder holder = owner.delegate;
        try {
            holder.delegate.onResume();
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final int getState() {
        return 5;
    }
}
