/*
 * Exposes KeyModule's constant true through Dagger's Factory interface, using one shared instance
 * that InstanceHolder creates the first time create() loads that class.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase;

import dagger.internal.Factory;

public final class FirebaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        // Autoboxes the primitive true into a Boolean.
        return provide();
    }

    public static FirebaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return FirebaseViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FirebaseViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final FirebaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
