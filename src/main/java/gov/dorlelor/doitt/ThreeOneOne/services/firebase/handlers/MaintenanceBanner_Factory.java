/*
 * Produces MaintenanceBanner objects for Dagger, building each one from a FirebaseManager that the
 * stored provider supplies when get() is called.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class MaintenanceBanner_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public MaintenanceBanner_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public MaintenanceBanner get() {
        return newInstance(firebaseManagerProvider.get());
    }

    /**
     * This static method only wraps the constructor; the provider it receives is stored unchanged
     * and resolved later, at each get() call.
     */
    public static MaintenanceBanner_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new MaintenanceBanner_Factory(firebaseManagerProvider);
    }

    public static MaintenanceBanner newInstance(FirebaseManager firebaseManager) {
        return new MaintenanceBanner(firebaseManager);
    }
}
