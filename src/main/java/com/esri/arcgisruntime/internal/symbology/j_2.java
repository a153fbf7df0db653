/*
 * Adapts a stored target to the r8_2 request callback, using kind to choose which static forwarder
 * receives each core request.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.r8_2;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask;

public final class j_2 implements r8_2 {
    public final int a;
    public final Object b;

    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void a(CoreRequest coreRequest) {
        // Kind 0 treats the target as a g_2, and any other kind treats it as a
        // GeodatabaseSyncTask, so a mismatched target throws ClassCastException.
        switch (a) {
            case 0:
                g_2.a((g_2) b, coreRequest);
                return;
            default:
                GeodatabaseSyncTask.a((GeodatabaseSyncTask) b, coreRequest);
                return;
        }
    }
}
