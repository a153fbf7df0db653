package appmodule;

import android.app.Application;
import android.content.Context;

import app.di.SingletonComponent;
import app.di.ViewModelSubcomponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Holds the application for the singleton providers (SingletonComponent reads module.application),
 * and, built over a singleton component, is the builder Hilt's ActivityRetainedComponentManager asks
 * for (SingletonComponent.retainedComponentBuilder()): each build gives a new ViewModelSubcomponent.
 */
public final class ApplicationModule implements ActivityRetainedComponentBuilder {
    public final Application application;
    /** The context the view-model providers read (AppComponent casts it to the application). */
    public final Context applicationContext;
    private final SingletonComponent component;

    /**
     * This is the root module: it holds no singleton component, and application and
     * applicationContext are the same object.
     */
    public ApplicationModule(Application application) {
        this.application = application;
        this.applicationContext = application;
        this.component = null;
    }

    /**
     * A module built over a component reuses that component's application, so every module shares
     * one application.
     */
    public ApplicationModule(SingletonComponent component) {
        this.application = component.module.application;
        this.applicationContext = application;
        this.component = component;
    }

    /**
     * The holder is only checked for null and is not kept. Returning this lets build() be chained
     * after it.
     */
    @Override
    public ApplicationModule savedStateHandleHolder(SavedStateHandleHolder holder) {
        Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each build gives a new subcomponent, all over the same singleton component.
        return new ViewModelSubcomponent(component);
    }
}
