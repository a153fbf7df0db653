/*
 * Declares the injection call that fills a MainActivity's fields.
 */
package app.di;

import gov.dorlelor.doitt.ThreeOneOne.MainActivity;

public interface ActivityInjector {
    void injectMainActivity(MainActivity activity);
}
