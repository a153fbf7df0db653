package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one ConfigAttributeFireData per get() call from the supplied FirebaseManager provider.
 */
public final class ConfigAttributeFireData_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public ConfigAttributeFireData_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public ConfigAttributeFireData get() {
        // Resolves the manager when get() is called, not earlier.
        return newInstance(firebaseManagerProvider.get());
    }

    public static ConfigAttributeFireData_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new ConfigAttributeFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static ConfigAttributeFireData newInstance(FirebaseManager firebaseManager) {
        return new ConfigAttributeFireData(firebaseManager);
    }
}
