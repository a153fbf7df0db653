package app.ui2;

import android.os.Bundle;

import app.activity.integration.ActivityNavigator;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity;

public final class MenuSavedStateFactory extends ActivityNavigator {
    public final MenuActivity activity2;

    public MenuSavedStateFactory(MenuActivity menuActivity, Bundle bundle) {
        super(menuActivity, bundle);
        this.activity2 = menuActivity;
    }

    @Override
    public final void detachPoint() {
        // The base detach runs first, then the menu activity's finish action.
        super.detachPoint();
        this.activity2.finishAction.invoke();
    }
}
