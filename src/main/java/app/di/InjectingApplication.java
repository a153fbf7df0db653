/*
 * Application base that owns the app-wide component and injects the application's own fields once,
 * at the start of onCreate.
 */
package app.di;

import android.app.Application;

import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp;

import appmodule.ApplicationModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.components.GeneratedComponentHolder;

public abstract class InjectingApplication extends Application implements GeneratedComponentHolder {
    /**
     * Runs only when a component is first requested, handing this application to
     * ApplicationModule.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a second injection, and the cast requires this object to be a
        // ThreeOneOneApp.
        if(!injected) {
            injected = true;
            ((AppInjector) componentHolder.generatedComponent()).injectApp((ThreeOneOneApp) this);
        }
        super.onCreate();
    }
}
