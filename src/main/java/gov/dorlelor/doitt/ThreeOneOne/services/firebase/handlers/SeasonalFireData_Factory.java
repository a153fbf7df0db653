/*
 * Creates SeasonalFireData objects for Dagger from a FirebaseManager provider that is resolved
 * anew each time get() runs.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class SeasonalFireData_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public SeasonalFireData_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public SeasonalFireData get() {
        return newInstance(firebaseManagerProvider.get());
    }

    public static SeasonalFireData_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new SeasonalFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Calls the constructor directly with the given manager and does no check, so tests or other
     * code can build the object without a provider.
     */
    public static SeasonalFireData newInstance(FirebaseManager firebaseManager) {
        return new SeasonalFireData(firebaseManager);
    }
}
