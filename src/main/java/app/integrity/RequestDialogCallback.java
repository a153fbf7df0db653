/*
 * Single-method callback that receives the dialog request's result as a Bundle.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IInterface;

public interface RequestDialogCallback extends IInterface {
    void onRequestDialogResult(Bundle response);
}
