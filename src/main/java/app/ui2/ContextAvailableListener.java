/*
 * Runs injection once, when an activity's context becomes available, with kind choosing the
 * activity type. GeneratedComponentActivity's constructor registers kind 0, which targets
 * MenuActivity. Any other kind treats the owner as a BaseActivity and injects a CalendarActivity
 * through ComposeScreenBase. Each branch sets the owner's injected flag before doing its work, so
 * repeat callbacks do nothing.
 */
package app.ui2;

import android.content.Context;
import app.activity.BaseComponentActivity;
import app.contextaware.ContextReadyCallback;
import app.today.views.BaseActivity;
import app.today.views.ComposeScreenBase;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity;

public final class ContextAvailableListener implements ContextReadyCallback {
    public final int kind;
    public final BaseComponentActivity owner;

    public ContextAvailableListener(BaseComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                GeneratedComponentActivity generatedComponentActivity = (GeneratedComponentActivity) this.owner;
                if (!generatedComponentActivity.injected) {
                    generatedComponentActivity.injected = true;
                    // Fetching the component makes the activity create its component manager on
                    // first use; the casts throw ClassCastException if the owner is of another
                    // type.
                    MenuActivityInjector injector = (MenuActivityInjector) generatedComponentActivity.generatedComponent();
                    // The cast only verifies the activity type; nothing is injected into it.
                    MenuActivity menuActivity = (MenuActivity) generatedComponentActivity;
                    injector.getClass();
                }
                break;
            default:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    ((ComposeScreenBase) baseActivity.generatedComponent()).inject((CalendarActivity) baseActivity);
                }
                break;
        }
    }
}
