/*
 * Binder callback interface with four result methods, each receiving one Bundle; two are
 * deprecated legacy variants.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IInterface;

public interface ExpressIntegrityCallback extends IInterface {
    void onExpressTokenResult(Bundle bundle);

    void onExpressResult(Bundle bundle);

    @Deprecated
    void onLegacyErrorResult(Bundle bundle);

    @Deprecated
    void onLegacyExpressResult(Bundle bundle);
}
