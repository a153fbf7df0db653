/*
 * Binder interface with two requests, each taking a request Bundle plus a callback object. Both
 * may throw RemoteException.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityService extends IInterface {
    void requestIntegrityToken(Bundle bundle, IntegrityCallback callback) throws RemoteException;

    void requestDialog(Bundle bundle, RequestDialogCallback callback) throws RemoteException;
}
