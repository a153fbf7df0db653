/*
 * Appyx activity integration point for MenuActivity; when the root finishes, it runs the base
 * handling first and then the activity's finishAction.
 */
package app.ui2;

import android.os.Bundle;

import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity;

public final class MenuSavedStateFactory extends ActivityIntegrationPoint {
    /**
     * Kept as a MenuActivity so finishAction can be reached without a cast.
     */
    public final MenuActivity activity2;

    public MenuSavedStateFactory(MenuActivity menuActivity, Bundle bundle) {
        super(menuActivity, bundle);
        this.activity2 = menuActivity;
    }

    @Override
    public final void onRootFinished() {
        super.onRootFinished();
        this.activity2.finishAction.invoke();
    }
}
