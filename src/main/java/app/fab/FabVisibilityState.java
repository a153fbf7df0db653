/*
 * Holds a floating action button's view, with shown starting false and size starting 0.
 */
package app.fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityState {

    public final View view;
    public boolean shown = false;
    public int size = 0;

    public FabVisibilityState(FloatingActionButton fab) {
        view = fab;
    }

}
