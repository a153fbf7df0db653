/*
 * Builds the client for the work-account Api when Play services connects it. The settings and
 * callbacks pass straight into the client constructor.
 */
package app.account;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class WorkAccountClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if options is anything other than NoOptions.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        // Each call returns a new client, so connections never share one.
        return new zzam(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
