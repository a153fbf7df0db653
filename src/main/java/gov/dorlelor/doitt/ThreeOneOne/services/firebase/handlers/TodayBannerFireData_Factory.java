/*
 * Supplies TodayBannerFireData objects to Dagger: get() asks the stored provider for a
 * FirebaseManager and hands it to newInstance to construct the object.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class TodayBannerFireData_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public TodayBannerFireData_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public TodayBannerFireData get() {
        // A new TodayBannerFireData is built on every call, because this factory does no caching
        // of its own.
        return newInstance(firebaseManagerProvider.get());
    }

    public static TodayBannerFireData_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new TodayBannerFireData_Factory(firebaseManagerProvider);
    }

    public static TodayBannerFireData newInstance(FirebaseManager firebaseManager) {
        return new TodayBannerFireData(firebaseManager);
    }
}
