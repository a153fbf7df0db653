package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one MaintenanceBanner per get() call from the supplied FirebaseManager provider.
 */
public final class MaintenanceBanner_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public MaintenanceBanner_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public MaintenanceBanner get() {
        // The manager is looked up again on each call.
        return newInstance(firebaseManagerProvider.get());
    }

    public static MaintenanceBanner_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new MaintenanceBanner_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static MaintenanceBanner newInstance(FirebaseManager firebaseManager) {
        return new MaintenanceBanner(firebaseManager);
    }
}
