/*
 * Runs when a context becomes available to a BaseFormActivity, flagging it injected and fetching
 * its generated component; later calls return early because of that flag.
 */
package app.servicerequest;

import android.content.Context;

import e.OnContextAvailableListener;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final BaseFormActivity activity;
  public ActivityContextListener(BaseFormActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onContextAvailable(Context context) {
    BaseFormActivity baseFormActivity = activity;
    if (baseFormActivity.injected) {
      return;
    }
    baseFormActivity.injected = true;
    // Both casts throw ClassCastException if the component or the activity isn't of the expected
    // type.
    FormActivity_GeneratedInjector injector = (FormActivity_GeneratedInjector) baseFormActivity.generatedComponent();
    FormActivity formActivity = (FormActivity) baseFormActivity;
    // only a null check on the injector remains
    injector.getClass();
  }
}
