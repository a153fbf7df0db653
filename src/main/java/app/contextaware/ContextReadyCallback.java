package app.contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Told once an activity's context is available (androidx's listener under the name the generated parts use). */
public interface ContextReadyCallback extends OnContextAvailableListener {
}
