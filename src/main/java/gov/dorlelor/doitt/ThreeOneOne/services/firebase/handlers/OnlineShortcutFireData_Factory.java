package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers;

import Q5.d_2;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import j8.a_2;

/**
 * Makes one OnlineShortcutFireData per get() call from the supplied FirebaseManager provider.
 */
public final class OnlineShortcutFireData_Factory implements d_2 {
    private final a_2<FirebaseManager> firebaseManagerProvider;

    public OnlineShortcutFireData_Factory(a_2<FirebaseManager> firebaseManagerProvider) {
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    @Override
    public OnlineShortcutFireData get() {
        // Resolves the manager when get() is called, not earlier.
        return newInstance(firebaseManagerProvider.get());
    }

    public static OnlineShortcutFireData_Factory create(
            a_2<FirebaseManager> firebaseManagerProvider) {
        return new OnlineShortcutFireData_Factory(firebaseManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a manager.
     */
    public static OnlineShortcutFireData newInstance(FirebaseManager firebaseManager) {
        return new OnlineShortcutFireData(firebaseManager);
    }
}
