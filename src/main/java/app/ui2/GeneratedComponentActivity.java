/*
 * Base activity that lazily creates one ActivityComponentManager, exposes its generated component,
 * and routes view-model creation extras through it. The constructor registers a kind-0
 * ContextAvailableListener, which uses injected so injection runs once. onCreate keeps the
 * manager's ExtrasHolder only when the application is itself a GeneratedComponentHolder, and
 * onDestroy clears that holder's extras.
 */
package app.ui2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.activity.BaseComponentActivity;
import app.components.GeneratedComponentHolder;
import app.managers.ActivityComponentManager;
import app.managers.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

public abstract class GeneratedComponentActivity extends BaseComponentActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder extrasHolder;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside componentLock stops two threads from each creating
        // one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHolder) {
            ExtrasHolder holder = componentManager().getExtrasHolder();
            this.extrasHolder = holder;
            // Fills extras from this activity's defaults only when the holder reports itself
            // invalid.
            if (holder.isInvalid()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = this.extrasHolder;
        // Null when onCreate skipped the holder because the application was not a
        // GeneratedComponentHolder.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
