/*
 * Activity base that lazily creates its Hilt activity component manager, lets a context listener
 * inject fields, and sends default view-model creation through Hilt's factories. The saved-state
 * holder gets creation extras in onCreate and is cleared in onDestroy, so view models built in
 * between can read them.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingActivity extends ComponentActivity
        implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built manager in the
     * double-checked lock below.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public SavedStateHandleHolder extrasHolder;

    /**
     * Set by ContextListener on the first injection so later context events skip it.
     */
    public boolean injected = false;

    public InjectingActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, extrasHolder stays null and onDestroy
        // skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Ensures that the extras are present in getDefaultViewModelCreationExtras() for the duration
            // of this Activity.
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
