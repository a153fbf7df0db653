/*
 * Abstract service-side base for WorkAccountInterface, built with null passed to the base class.
 */
package app.account;

import com.google.android.gms.internal.auth.zzb;

public abstract class WorkAccountService extends zzb implements WorkAccountInterface {
    public static final int interfaceVersion;

    static {
        // interfaceVersion is always 0.
        interfaceVersion = 0;
    }

    protected WorkAccountService() {
        super(null);
    }
}
