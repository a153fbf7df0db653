package app.managers;

import android.app.Activity;

/**
 * Hilt's activity component manager, with the holder of the activity's creation extras that
 * GeneratedComponentActivity keeps for the activity's life.
 */
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    /**
     * There is one holder per manager. It is created with the manager and never replaced, so the
     * getter always returns the same object.
     */
    private final ExtrasHolder extrasHolder = new ExtrasHolder();

    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public final ExtrasHolder getExtrasHolder() {
        return extrasHolder;
    }
}
