// Stand-in for com.localytics.androidx.Localytics (Localytics SDK, which no registry here serves).
// Nothing is sent anywhere: each call is recorded to the log under the tag "Localytics", in the
// order the app makes them. Only the members the app calls are here.
package com.localytics.androidx;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class Localytics {
    private static final String TAG = "Localytics";

    private Localytics() {
    }

    /**
     * Unlike the SDK, no lifecycle callbacks are registered, so sessions never open.
     */
    public static void autoIntegrate(Application application) {
        Log.i(TAG, "autoIntegrate " + application.getPackageName());
    }

    /** Attributes are recorded sorted by name, so a record does not depend on the map's order. */
    public static void tagEvent(String eventName, Map<String, String> attributes) {
        if (eventName == null || eventName.isEmpty()) {
            throw new IllegalArgumentException("eventName cannot be null or empty");
        }
        Log.i(TAG, "tagEvent " + eventName + (attributes == null ? "" : " " + new TreeMap<>(attributes)));
    }

    public static void tagScreen(String screen) {
        if (screen == null || screen.isEmpty()) {
            throw new IllegalArgumentException("screen cannot be null or empty");
        }
        Log.i(TAG, "tagScreen " + screen);
    }
}
