/*
 * Drives a map fragment's lifecycle while its map view delegate may not exist yet. onCreate runs a
 * LifecycleState at once when a holder is present. Otherwise it queues the state, merges the saved
 * bundle and tries to create the delegate, then attaches listeners that were collected before
 * creation. removeStatesAbove trims queued states by rank, and showPlayServicesError builds a
 * fallback message view. stateQueue and savedState are created lazily on the first queued call.
 */
package app.dynamicfragment;

import app.maps.internal.CreatorFactory;
import app.maps.internal.MapCreator;
import app.maps.internal.MapViewDelegate;
import app.maps.listeners.MapFragmentDelegate;
import app.maps.listeners.MapListener;
import app.maps.listeners.MapListenerWrapper;
import app.maps.listeners.MapViewDelegateHolder;
import app.maps.listeners.MapsInitializer;
import app.maps.model.RuntimeRemoteException;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.s_2;

import app.lifecycle.DelegateCallback;

import app.playservices.GoogleApiAvailability;
import app.playservices.GoogleApiAvailabilityHolder;
import app.playservices.GooglePlayServicesNotAvailableException;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class FragmentDelegate<T extends MapViewDelegateHolder> {

    public final DelegateCallback callback;
    /**
     * Null until a map view delegate exists; onCreate checks it to decide between running a state
     * now and queuing it.
     */
    public MapViewDelegateHolder delegate;
    /**
     * Pending LifecycleState objects in call order; null until the first onCreate that finds no
     * delegate.
     */
    public LinkedList stateQueue;
    public Bundle savedState;

    public FragmentDelegate() {
        this.callback = new DelegateCallback(this);
    }

    public static void showPlayServicesError(FrameLayout container) {
        GoogleApiAvailability availability = GoogleApiAvailabilityHolder.instance;
        Context context = container.getContext();
        // This one result code selects the message text, the button text and the resolution intent
        // below.
        int result = availability.isAvailable(context, availability.MIN_VERSION);
        String message = s_2.c(context, result);
        String buttonText = s_2.b(context, result);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        container.addView(layout);
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        layout.addView(textView);
        Intent intent = availability.getErrorResolutionIntent(result, context, null);
        // The button is added only when a resolution intent exists for this result code; otherwise
        // only the message is shown.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            layout.addView(button);
            button.setOnClickListener(new PlayServicesErrorClickListener(context, intent));
        }
    }

    /**
     * Pops from the tail while the last state's rank is at least the given one, and stops at the
     * first lower rank or an empty queue. Example: ranks 1, 4, 5 with state 4 remove 5, then 4,
     * and keep 1. stateQueue must be non-null.
     */
    public final void removeStatesAbove(int state) {
        while (!stateQueue.isEmpty()) {
            LifecycleState last = (LifecycleState) stateQueue.getLast();
            if (last.getState() < state) {
                return;
            }
            stateQueue.removeLast();
        }
    }

    public final void onCreate(Bundle savedState, LifecycleState nextState) {
        if (delegate != null) {
            nextState.run();
        } else {
            if (stateQueue == null) {
                stateQueue = new LinkedList();
            }

            stateQueue.add(nextState);
            // The first bundle is cloned so later merges leave the caller's bundle unchanged.
            // Later bundles go in through putAll, so a key that is already present takes the newer
            // value.
            if (savedState != null) {
                if (this.savedState == null) {
                    this.savedState = (Bundle) savedState.clone();
                } else {
                    this.savedState.putAll(savedState);
                }
            }

            DelegateCallback callback = this.callback;
            // This local delegate is this object cast to MapFragmentDelegate, not the holder
            // field, so the method works only on that subclass.
            MapFragmentDelegate delegate = (MapFragmentDelegate) this;
            delegate.delegateCallback = callback;
            if (delegate.delegate == null) {
                try {
                    Context context = delegate.context;
                    synchronized(MapsInitializer.class) {
                        MapsInitializer.initialize(context);
                    }

                    MapCreator creator = CreatorFactory.getCreator(delegate.context);
                    Context context1 = delegate.context;
                    MapViewDelegate mapViewDelegate = creator.createMapViewDelegate(new WrappedObject<>(context1), delegate.options);
                    if (mapViewDelegate != null) {
                        delegate.delegateCallback.onDelegateCreated(new MapViewDelegateHolder(delegate.container, mapViewDelegate));
                        // The holder is read after onDelegateCreated, so each listener registered
                        // before creation is attached to the new delegate. The pending list is
                        // cleared afterward so no listener is added twice.
                        for (MapListener listener : (ArrayList<MapListener>) delegate.pendingListeners) {
                            MapViewDelegateHolder newestDelegate = delegate.delegate;
                            try {
                                newestDelegate.delegate.addListener(new MapListenerWrapper(listener));
                            } catch (RemoteException ex) {
                                throw new RuntimeRemoteException(ex);
                            }
                        }
                        delegate.pendingListeners.clear();
                    }
                } catch (RemoteException ex) {
                    throw new RuntimeRemoteException(ex);
                } catch (GooglePlayServicesNotAvailableException result) {
                    // Without Play services the delegate stays unset.
                }
            }
        }
    }
}
