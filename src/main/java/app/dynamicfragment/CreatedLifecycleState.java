/*
 * Replays the created step of a map fragment's lifecycle against a map view delegate that already
 * exists. It runs the delegate's onCreate with a copy of the saved state, then places the
 * delegate's view in the holder's container. Its rank of 1 is the lowest of the shown states, so
 * removeStatesAbove drops it last.
 */
package app.dynamicfragment;

import app.maps.listeners.MapViewDelegateHolder;
import app.maps.model.RuntimeRemoteException;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import app.maps.internal.MapBundleUtil;
import app.maps.internal.MapViewDelegate;

public final class CreatedLifecycleState implements LifecycleState {

    public final FragmentDelegate owner;
    public final Bundle savedState;

    public CreatedLifecycleState(FragmentDelegate owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }

    @Override
    public final void run() {
        MapViewDelegateHolder holder = owner.delegate;
        Bundle savedState = this.savedState;
        ViewGroup container = holder.container;
        MapViewDelegate delegate = holder.delegate;
        // The delegate works on a fresh Bundle, and its changes are then copied back into
        // savedState, so the stored bundle holds whatever onCreate wrote.
        try {
            Bundle copiedState = new Bundle();
            MapBundleUtil.copy(savedState, copiedState);
            delegate.onCreate(copiedState);
            MapBundleUtil.copy(copiedState, savedState);
            holder.view = (View) WrappedObject.unwrap(delegate.getView());
            // Clearing first leaves the container with exactly one child, the delegate's current
            // view.
            container.removeAllViews();
            container.addView(holder.view);
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final int getState() {
        return 1;
    }
}
