/*
 * Collects the SavedStateHandle that Hilt passes for one view model. Each build call turns that
 * handle and the two components given at construction into a new AppComponent. savedStateHandle
 * must be called with a non-null handle before build. The lifecycle is checked for null and then
 * dropped, so the built component never receives it.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.SingletonComponent;
import app.di.ViewModelSubcomponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The builder Hilt's view-model factory takes from the activity component: it collects the view
 * model's SavedStateHandle and builds one AppComponent (the view-model switch) per view model.
 */
public final class ViewModelSubcomponentBuilder implements ViewModelComponentBuilder {
    private final SingletonComponent singletonC;
    private final ViewModelSubcomponent viewModelC;
    private SavedStateHandle savedStateHandle;

    public ViewModelSubcomponentBuilder(SingletonComponent singletonC, ViewModelSubcomponent viewModelC) {
        this.singletonC = singletonC;
        this.viewModelC = viewModelC;
    }

    @Override
    public ViewModelSubcomponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is refused here rather than at build, so the failure points at the call that passed
        // it.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelSubcomponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Fails when savedStateHandle was never called. After that, each build makes a fresh
        // AppComponent that shares the same handle and the same two components.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new AppComponent(singletonC, viewModelC, savedStateHandle);
    }
}
