/*
 * A base activity that creates its component manager lazily, registers the injection listener in
 * its constructor, and links a saved-state holder to the view-model creation extras between
 * onCreate and onDestroy.
 */
package app.servicerequest;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import c.ComponentActivity;
import L5.DefaultViewModelFactories;
import M5.ActivityComponentManager;
import M5.SavedStateHandleHolder;
import P5.GeneratedComponentManager;

public abstract class BaseFormActivity extends ComponentActivity implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile ActivityComponentManager manager;
  public final Object lock = new Object();
  public boolean injected = false;
  public SavedStateHandleHolder componentHolder;

  public BaseFormActivity() {
    this.addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (this.manager == null) {
      synchronized (this.lock) {
        // Rechecked under the lock so two threads that both pass the first check still create only
        // one manager.
        if (this.manager == null) {
          this.manager = new ActivityComponentManager(this);
        }
      }
    }
    return this.manager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set up only when the application also manages a generated component; otherwise
    // componentHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentHolder = componentManager().b();
      this.componentHolder = componentHolder;
      if (componentHolder.a()) {
        this.componentHolder.a = this.getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder componentHolder2 = this.componentHolder;
    if (componentHolder2 != null) {
      // Clearing the field drops the reference to the creation extras; the null check covers
      // activities whose onCreate skipped the holder.
      componentHolder2.a = null;
    }
  }
}
