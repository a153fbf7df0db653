/*
 * Reads the SrResponse parcelable stored under "sr-response" in a Bundle, using the typed
 * getParcelable overload.
 */
package app.ui2;

import android.os.Bundle;

import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse;

public final class SrResponseExtras {
    public static Object getSrResponse(Bundle bundle) {
        return bundle.getParcelable("sr-response", SrResponse.class);
    }
}
