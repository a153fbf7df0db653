/*
 * Builds OnlineShortcutFireData objects for Dagger: the factory holds one FirebaseManager
 * provider, and get() resolves it and forwards the manager to newInstance, which calls the
 * constructor.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import dagger.internal.Factory;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import javax.inject.Provider;

public final class OnlineShortcutFireData_Factory implements Factory {
    private final Provider<FirebaseManager> firebaseManagerProvider;

    public OnlineShortcutFireData_Factory(Provider<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public OnlineShortcutFireData get() {
        // The provider is consulted on every call, so a provider that returns a shared manager
        // makes all instances use that same manager.
        return newInstance(firebaseManagerProvider.get());
    }

    public static OnlineShortcutFireData_Factory create(
            Provider<FirebaseManager> firebaseManagerProvider) {
        return new OnlineShortcutFireData_Factory(firebaseManagerProvider);
    }

    public static OnlineShortcutFireData newInstance(FirebaseManager firebaseManager) {
        return new OnlineShortcutFireData(firebaseManager);
    }
}
