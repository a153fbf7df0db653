/*
 * Forwards each lifecycle event, with its source owner, to ScaffoldScreen.dispatchLifecycleEvent,
 * with no filtering and no state of its own.
 */
package app.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentLifecycleObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ScaffoldScreen.dispatchLifecycleEvent(source, event);
    }
}
