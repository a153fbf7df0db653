/*
 * Client side of WorkAccountInterface: each call writes its arguments into a Parcel and sends it
 * through the binder under its own transaction code.
 */
package app.account;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zza;
import com.google.android.gms.internal.auth.zzc;

public final class WorkAccountProxy extends zza implements WorkAccountInterface {
    public WorkAccountProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void requestAuthToken(WorkAccountCallback workAccountCallback, String value) {
        // Starts the request parcel from the base class, which presumably writes the descriptor
        // given to the constructor.
        Parcel parcel = zza();
        // The callback goes first, so the receiving side must read it before the string.
        zzc.zze(parcel, workAccountCallback);
        parcel.writeString(value);
        // Code 2 selects requestAuthToken, 3 checkAccount and 1 setAutoSync.
        zzc(2, parcel);
    }

    @Override
    public final void checkAccount(WorkAccountCallback workAccountCallback, Account account) {
        Parcel parcel = zza();
        zzc.zze(parcel, workAccountCallback);
        zzc.zzd(parcel, account);
        zzc(3, parcel);
    }

    @Override
    public final void setAutoSync(boolean enabled) {
        Parcel parcel = zza();
        zzc.zzc(parcel, enabled);
        zzc(1, parcel);
    }
}
