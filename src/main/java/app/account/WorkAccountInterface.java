/*
 * Binder calls to a work-account service; two reply through a WorkAccountCallback.
 */
package app.account;

import android.accounts.Account;
import android.os.IInterface;

public interface WorkAccountInterface extends IInterface {

    void setAutoSync(boolean enabled);

    void checkAccount(WorkAccountCallback workAccountCallback, Account account);

    void requestAuthToken(WorkAccountCallback workAccountCallback, String value);

}
