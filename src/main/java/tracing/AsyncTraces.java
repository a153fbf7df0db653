/*
 * Static wrappers over android.os.Trace async sections; a begin and end call with the same name
 * str and cookie i delimit one section.
 */
package tracing;

import android.os.Trace;

public final class AsyncTraces {
    public static void beginAsyncTrace(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncTrace(int i, String str) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
