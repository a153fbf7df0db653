/*
 * Unpacks Binder call code 2 into one typed Bundle and hands it to onIntegrityResult. Dispatch is
 * final, so subclasses implement only that handler.
 */
package app.integrity;

import android.os.Bundle;
import android.os.Parcel;

public abstract class IntegrityCallbackStub extends BinderStub implements IntegrityCallback {
    public IntegrityCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                var integrityResponse = (Bundle) ParcelUtil.readTyped(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                onIntegrityResult(integrityResponse);
                return true;
            // Other codes return false and invoke no handler.
            default:
                return false;
        }
    }
}
