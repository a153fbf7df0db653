package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one TodayBannerFireData per get() call from the supplied FirebaseManager provider.
 */
public final class TodayBannerFireData_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public TodayBannerFireData_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public TodayBannerFireData get() {
        // Resolves the manager when get() is called, not earlier.
        return newInstance(firebaseManagerProvider.get());
    }

    public static TodayBannerFireData_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new TodayBannerFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static TodayBannerFireData newInstance(FirebaseManager firebaseManager) {
        return new TodayBannerFireData(firebaseManager);
    }
}
