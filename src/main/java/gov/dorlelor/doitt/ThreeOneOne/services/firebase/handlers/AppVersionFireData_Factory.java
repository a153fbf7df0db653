/*
 * Supplies AppVersionFireData objects to Dagger from a single FirebaseManager provider: get()
 * fetches a manager and passes it to newInstance, which calls the constructor.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class AppVersionFireData_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public AppVersionFireData_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public AppVersionFireData get() {
        // Every call queries the provider again and builds a new AppVersionFireData, so this
        // factory never reuses an instance.
        return newInstance(firebaseManagerProvider.get());
    }

    public static AppVersionFireData_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new AppVersionFireData_Factory(firebaseManagerProvider);
    }

    public static AppVersionFireData newInstance(FirebaseManager firebaseManager) {
        return new AppVersionFireData(firebaseManager);
    }
}
