/*
 * Client-side binder proxy for a remote account service. getAccount sends transaction code 2 with
 * a fresh request parcel and reads back a typed Account.
 */
package app.core;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountServiceProxy extends BinderProxyBase implements AccountAuthenticatorBase {

  public AccountServiceProxy(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }

  @Override
  public final Account getAccount() throws RemoteException {
    Parcel reply = transactAndReadReply(2, obtainData());
    Account account = (Account) ParcelReader.readTyped(reply, Account.CREATOR);
    // The reply is recycled only after the Account has been read from it, so it must not be
    // touched afterwards.
    reply.recycle();
    return account;
  }
}
