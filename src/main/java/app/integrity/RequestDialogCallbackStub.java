/*
 * Answers only Binder code 2: it reads one typed Bundle, ends the read and passes the Bundle to
 * onRequestDialogResult. Any other code returns false.
 */
package app.integrity;

import android.os.Bundle;
import android.os.Parcel;

public abstract class RequestDialogCallbackStub extends BinderStub implements RequestDialogCallback {
    public RequestDialogCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IRequestDialogCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel st, Parcel smth, int flags) {
        if (code == 2) {
            var bundle = (Bundle) ParcelUtil.readTyped(st, Bundle.CREATOR);
            ParcelUtil.finishRead(st);
            onRequestDialogResult(bundle);
            return true;
        }
        return false;
    }
}
