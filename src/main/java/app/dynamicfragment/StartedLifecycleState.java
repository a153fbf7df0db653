/*
 * Queued lifecycle step that calls onStart on the holder's map view delegate and wraps a
 * RemoteException as unchecked. Rank 4 sits between the created and resumed steps, so
 * removeStatesAbove(4) drops it together with a resumed step.
 */
package app.dynamicfragment;

import app.maps.listeners.MapViewDelegateHolder;
import app.maps.model.RuntimeRemoteException;

import android.os.RemoteException;

public final class StartedLifecycleState implements LifecycleState {

    public final FragmentDelegate owner;

    public StartedLifecycleState(FragmentDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MapViewDelegateHolder holder = owner.delegate;
        try {
            holder.delegate.onStart();
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final int getState() {
        return 4;
    }
}
