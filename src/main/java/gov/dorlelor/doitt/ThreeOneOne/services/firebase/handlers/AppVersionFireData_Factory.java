package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one AppVersionFireData per get() call from the supplied FirebaseManager provider.
 */
public final class AppVersionFireData_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public AppVersionFireData_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public AppVersionFireData get() {
        // The manager is fetched at call time, not when the factory is built.
        return newInstance(firebaseManagerProvider.get());
    }

    public static AppVersionFireData_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new AppVersionFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static AppVersionFireData newInstance(FirebaseManager firebaseManager) {
        return new AppVersionFireData(firebaseManager);
    }
}
