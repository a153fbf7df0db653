/*
 * Declares the call that fills the application object's injected fields.
 */
package app.di;

import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp;

public interface AppInjector {
    void injectApp(ThreeOneOneApp app);
}
