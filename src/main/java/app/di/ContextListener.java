package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import gov.dorlelor.doitt.ThreeOneOne.MainActivity;

/**
 * Injects an InjectingActivity once, when its context first becomes available.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final InjectingActivity activity;

    public ContextListener(InjectingActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onContextAvailable(Context ctx) {
        InjectingActivity activity0 = activity;
        // The flag stops a second context event from injecting again. Only MainActivity has fields
        // to inject; the other injecting activities take just their view-model factory.
        if(!activity0.injected && activity0 instanceof MainActivity) {
            activity0.injected = true;
            Object o = activity0.generatedComponent();
            ((ActivityInjector)o).injectMainActivity((MainActivity) activity0);
        }
    }
}
