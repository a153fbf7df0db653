/*
 * Client proxy that packs each IntegrityService request into a Parcel and sends it with
 * BinderProxy.transact, using mDescriptor as the interface token.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BinderProxy implements IntegrityService {
    public IntegrityServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /**
     * The parcel carries the interface token, marker 1, the bundle and then the callback binder. A
     * null bundle throws NullPointerException at writeToParcel, and a callback that is not an
     * IBinder fails the cast.
     */
    @Override
    public final void requestIntegrityToken(
            Bundle bundle, IntegrityCallback integrityCallback) throws RemoteException {
        var parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        int marker = ParcelUtil.MARKER;
        // Non-null marker for the typed bundle that follows.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) integrityCallback);
        // Code 2 selects this request. requestDialog sends the same layout under code 3.
        transact(2, parcel);
    }

    @Override
    public final void requestDialog(
            Bundle bundle, RequestDialogCallback requestDialogCallback) throws RemoteException {
        var parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        int marker = ParcelUtil.MARKER;
        // Non-null marker for the typed bundle that follows.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) requestDialogCallback);
        transact(3, parcel);
    }
}
