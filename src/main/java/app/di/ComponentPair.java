/*
 * Builds activity components for Hilt from a fixed pair of parents: the app-wide component and one
 * retained component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
    public final SingletonComponent singletonC;
    public final ViewModelSubcomponent viewModelC;

    public ComponentPair(SingletonComponent sc, ViewModelSubcomponent vsc) {
        singletonC = sc;
        viewModelC = vsc;
    }

    /** The activity components here take nothing from the activity itself. */
    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each build returns a new ActivitySubcomponent, but all of them share the same two
        // parents and so the same singletons.
        return new ActivitySubcomponent(singletonC, viewModelC);
    }
}
