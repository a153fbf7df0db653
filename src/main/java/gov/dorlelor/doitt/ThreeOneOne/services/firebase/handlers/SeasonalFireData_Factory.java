package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one SeasonalFireData per get() call from the supplied FirebaseManager provider.
 */
public final class SeasonalFireData_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public SeasonalFireData_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public SeasonalFireData get() {
        // The manager is looked up again on each call.
        return newInstance(firebaseManagerProvider.get());
    }

    public static SeasonalFireData_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new SeasonalFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static SeasonalFireData newInstance(FirebaseManager firebaseManager) {
        return new SeasonalFireData(firebaseManager);
    }
}
