/*
 * Runs one-time injection for an InjectableActivity once its context is available. The owner's
 * injected flag keeps later callbacks from repeating the work. The work itself only casts the
 * generated component and the owner to their expected types.
 */
package app.address.map;

import android.content.Context;

import contextaware.OnContextAvailableListener;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final InjectableActivity owner;

  public ActivityContextListener(InjectableActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableActivity owner = this.owner;
    if (!owner.injected) {
      // The flag is set before the casts, so later context callbacks skip this block even if a
      // cast throws.
      owner.injected = true;
      // the generated injector has nothing to inject; only the casts remain
      ActivityComponent component = (ActivityComponent) owner.generatedComponent();
      // The cast throws ClassCastException if the owner is not a FormMapActivity.
      FormMapActivity activity = (FormMapActivity) owner;
      component.getClass();
    }
  }
}
