/*
 * Base activity that lazily builds one ActivityComponentManager per instance and exposes its
 * generated component. It routes the default ViewModel factory through ViewModelFactories and ties
 * a StateHolder's creation extras to the activity's lifecycle. The constructor registers
 * ActivityContextListener, which performs one-time injection once a context exists.
 */
package app.address.map;

import android.os.Bundle;

import activity.BaseActivity;
import androidx.lifecycle.ViewModelProvider;
import components.GeneratedComponentManager;
import managers.ActivityComponentManager;
import managers.StateHolder;
import viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile makes the double-checked creation in componentManager publish a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityContextListener so injection runs at most once per activity.
     */
    public boolean injected = false;

    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two managers.
        if (this.componentManagerInstance == null) {
            synchronized(this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that ViewModelFactories wraps.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public StateHolder lifecycleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager there is no state holder, so
        // lifecycleHolder stays null and onDestroy has to allow for that.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        lifecycleHolder = componentManager().getStateHolder();
        // Creation extras are captured only when the holder asks for them, so one that already
        // holds them keeps them.
        if (lifecycleHolder.needsCreationExtras()) {
            lifecycleHolder.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // lifecycleHolder is null when onCreate returned early.
        if (lifecycleHolder != null) {
            // Clearing the extras on destroy keeps the holder from keeping this activity's extras
            // after the activity is gone.
            lifecycleHolder.creationExtras = null;
        }
    }
}
