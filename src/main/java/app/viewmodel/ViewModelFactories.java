/*
 * Hands an activity the view-model factory Hilt builds over the activity's own default; a
 * static-only holder with no state.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The activity's view-model factory: Hilt's, over the activity's own default. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * Hilt's factory falls back on delegate for view models Hilt does not itself provide.
     */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }
}
