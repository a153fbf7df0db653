/*
 * Declares a Google Play services Api handle named "WorkAccount.API", taking no options, whose
 * clients WorkAccountClientFactory builds.
 */
package app.account;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

// Work account class

public final class WorkAccount {

    public static final Api<Api.ApiOptions.NoOptions> WORK_ACCOUNT_API =
            new Api<>(
                    "WorkAccount.API",
                    new WorkAccountClientFactory(),
                    new Api.ClientKey<>());

    static {
        // Runs once, when the class is first loaded.
        new zzal();
    }
}
