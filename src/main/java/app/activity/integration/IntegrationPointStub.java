/*
 * Placeholder integration point for a Node that was never given a real one. It always reports
 * itself as not attached, and its attach and detach both throw IllegalStateException with an
 * explanatory message, so code that needs a real implementation fails at once.
 */
package app.activity.integration;

import android.os.Bundle;

public final class IntegrationPointStub extends IntegrationPoint {
  private static final String ERROR_MESSAGE = "You're accessing an IntegrationPointStub. This means you're using a Node without ever integrating it to a proper IntegrationPoint. This is fine during tests with limited scope, but it looks like the code that leads here requires interfacing with a valid implementation. You may be attempting to access the IntegrationPoint before it is attached to the Node.";

  @Override
  public final void attachPoint() {
    throw new IllegalStateException(ERROR_MESSAGE);
  }

  @Override
  public final boolean isAttached() {
    // Returning false instead of throwing lets callers check attachment safely before they try to
    // use the point.
    return false;
  }

  @Override
  public final void detachPoint() {
    throw new IllegalStateException(ERROR_MESSAGE);
  }

  public IntegrationPointStub(Bundle bundle) {
    super(bundle);
  }
}
