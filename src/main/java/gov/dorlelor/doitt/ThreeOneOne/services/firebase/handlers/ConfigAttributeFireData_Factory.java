/*
 * Creates ConfigAttributeFireData objects for Dagger: the factory stores one FirebaseManager
 * provider, and get() resolves it and passes the manager on to the constructor through
 * newInstance.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class ConfigAttributeFireData_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public ConfigAttributeFireData_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public ConfigAttributeFireData get() {
        return newInstance(firebaseManagerProvider.get());
    }

    public static ConfigAttributeFireData_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new ConfigAttributeFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Can be called directly with an existing FirebaseManager, bypassing the provider, and returns
     * a new object on each call.
     */
    public static ConfigAttributeFireData newInstance(FirebaseManager firebaseManager) {
        return new ConfigAttributeFireData(firebaseManager);
    }
}
