/*
 * Holds the Hilt modules for FirebaseViewModel: BindsModule maps the class to ViewModel and
 * KeyModule supplies a constant true; private constructors block instantiation.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase;

import androidx.lifecycle.ViewModel;

public final class FirebaseViewModel_HiltModules {
  private FirebaseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FirebaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
