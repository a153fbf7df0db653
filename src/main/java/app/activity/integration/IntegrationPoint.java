/*
 * Base for integration points: it wraps the constructor's Bundle in BundleParams and leaves
 * attaching, detaching and the attached check to subclasses.
 */
package app.activity.integration;

import android.os.Bundle;

import params.BundleParams;

public abstract class IntegrationPoint {

  public final BundleParams integrationPoint;

  public abstract void attachPoint();

  public abstract boolean isAttached();

  public abstract void detachPoint();

  public IntegrationPoint(Bundle bundle) {
    integrationPoint = new BundleParams(bundle);
  }
}
