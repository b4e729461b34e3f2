/*
 * Parcelable description of a service request: version bounds, package name, account, scopes,
 * extras, feature lists, caller details and an attribution tag. The constructor replaces null
 * scopes, extras and feature lists with empty values, so readers never see null there. For
 * versions below 2 it ignores the account argument and gets the account from an accessor binder.
 * Writing is delegated to ServiceRequestCreator, which CREATOR pairs with for reading.
 */
package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest extends BaseParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();

    public final int version;
    public final int minVersion;
    public final int maxVersion;
    public String packageName;
    public IBinder accountAccessor;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public final boolean useCallingUid;
    public final int callingPid;
    public boolean fromSystem;
    public NamedVersion[] features;
    public NamedVersion[] requiredFeatures;
    public final String attributionTag;

    /**
     * Zero-length arrays have no elements to change, so one instance can serve every request that
     * passes null.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final NamedVersion[] EMPTY_FEATURES = new NamedVersion[0];

    public ServiceRequest(
            int version,
            int minVersion,
            int maxVersion,
            String packageName,
            IBinder accountAccessor,
            Scope[] scopes,
            Bundle extras,
            Account account,
            NamedVersion[] features,
            NamedVersion[] requiredFeatures,
            boolean useCallingUid,
            int callingPid,
            boolean fromSystem,
            String attributionTag) {
        this.version = version;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        if ("com.google.android.gms".equals(packageName)) {
            packageName = "com.google.android.gms";
        }

        if (scopes == null) {
            Scope[] emptyScopes = ServiceRequest.EMPTY_SCOPES;
            scopes = emptyScopes;
        }
        if (extras == null) {
            // Each request gets its own new Bundle, because a Bundle is mutable and must not be
            // shared between requests.
            Bundle emptyBundle = new Bundle();
            extras = emptyBundle;
        }
        if (features == null) {
            features = ServiceRequest.EMPTY_FEATURES;
        }
        if (requiredFeatures == null) {
            requiredFeatures = ServiceRequest.EMPTY_FEATURES;
        }

        this.packageName = packageName;
        // Below version 2 the account argument is ignored and accountAccessor stays null. For
        // example, version 1 with an account X and a null accessor ends with a null account.
        if (version < 2) {
            // Older versions resolve the account through the accessor binder.
            Account accessorAccount = null;
            if (accountAccessor != null) {
                IInterface accountAccessorInterface =
                        accountAccessor.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                AccountAuthenticatorBase accountAuthenticatorBase;
                if (accountAccessorInterface instanceof AccountAuthenticatorBase) {
                    accountAuthenticatorBase = (AccountAuthenticatorBase) accountAccessorInterface;
                } else {
                    accountAuthenticatorBase = new AccountServiceProxy(accountAccessor, "com.google.android.gms.common.internal.IAccountAccessor", 0);
                }

                if (accountAuthenticatorBase != null) {
                    // Clears the caller's identity so the account lookup runs as this process. The
                    // finally block restores it even if the call throws.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        // A RemoteException is swallowed, which leaves the account null.
                        accessorAccount = accountAuthenticatorBase.getAccount();
                    } catch (RemoteException ignored) {
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
            this.account = accessorAccount;
        } else {
            // From version 2 on, both values are stored as given, and either may be null.
            this.accountAccessor = accountAccessor;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.requiredFeatures = requiredFeatures;
        this.useCallingUid = useCallingUid;
        this.callingPid = callingPid;
        this.fromSystem = fromSystem;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The field order written by ServiceRequestCreator must match the order CREATOR reads in.
        ServiceRequestCreator.write(this, out, flags);
    }
}
