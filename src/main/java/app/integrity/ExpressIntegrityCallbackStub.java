/*
 * Turns incoming Binder calls on the express callback into calls on the matching
 * ExpressIntegrityCallback method. The dispatch method is final, so subclasses supply only the
 * four handlers.
 */
package app.integrity;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ExpressIntegrityCallbackStub extends BinderStub
        implements ExpressIntegrityCallback {
    public ExpressIntegrityCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int hook, Parcel st, Parcel smth, int flags) {
        // Codes 2 to 5 map in order to onExpressTokenResult, onExpressResult, onLegacyErrorResult
        // and onLegacyExpressResult. Each case reads one typed Bundle and finishes the read before
        // calling its handler, then returns true.
        switch (hook) {
            case 2: {
                var bundle = (Bundle) ParcelUtil.readTyped(st, Bundle.CREATOR);
                ParcelUtil.finishRead(st);
                onExpressTokenResult(bundle);
                return true;
            }
            case 3: {
                var bundle = (Bundle) ParcelUtil.readTyped(st, Bundle.CREATOR);
                ParcelUtil.finishRead(st);
                onExpressResult(bundle);
                return true;
            }
            case 4: {
                var bundle = (Bundle) ParcelUtil.readTyped(st, Bundle.CREATOR);
                ParcelUtil.finishRead(st);
                onLegacyErrorResult(bundle);
                return true;
            }
            case 5: {
                var bundle = (Bundle) ParcelUtil.readTyped(st, Bundle.CREATOR);
                ParcelUtil.finishRead(st);
                onLegacyExpressResult(bundle);
                return true;
            }
            // Any other code returns false without reading the parcel or calling a handler.
            default:
                return false;
        }
    }
}
