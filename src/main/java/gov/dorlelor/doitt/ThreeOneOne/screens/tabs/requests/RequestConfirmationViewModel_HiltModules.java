package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests;

/**
 * Holder for the view model's key module; it is never instantiated.
 */
public final class RequestConfirmationViewModel_HiltModules {
  /**
   * Private, so the holder is never created; it only encloses KeyModule.
   */
  private RequestConfirmationViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; it marks the view model as present in a keyed set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
