/*
 * Abstract base for a Google Play services client tied to one account and a set of scopes. The
 * constructor gets a process-wide supervisor, wraps the connection callbacks in holders and takes
 * the account, scopes and label from the sync request. The account and scopes are then exposed
 * through small accessor overrides.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedServiceClient<T extends IInterface>
        extends ServiceClientBase<T>
        implements ServiceApi.Client {
    public final Account account;
    public final Set scopes;

    public ScopedServiceClient(android.content.Context context, android.os.Looper looper, int iconResId,
                                  r41 syncRequest,
                                  ni1 connectionCallbacks,
                                  ConnectionFailedListener connectionFailedListener) {
        super(
                context,
                looper,
                obtainSupervisor(context),
                iconResId,
                new CallbackHolder(requireNonNullRef(connectionCallbacks)),
                new ListenerHolder(requireNonNullRef(connectionFailedListener)),
                syncRequest.label);

        this.account = syncRequest.account;

        Set requiredScopes = syncRequest.allScopes;
        // Validate that no scope is expanded
        for (Object scope : requiredScopes) {
            if (!requiredScopes.contains(scope)) {
                throw new IllegalStateException(
                        "Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = requiredScopes;
    }

    /**
     * Lazily creates the shared supervisor while holding ClientSupervisor.lock. The first caller's
     * application context and main looper are used, and every later caller gets that same instance
     * whatever context it passes.
     */
    private static ClientSupervisorHandler obtainSupervisor(Context context) {
        // Get the singleton ClientSupervisor instance
        ClientSupervisorHandler supervisor;
        synchronized (ClientSupervisor.lock) {
            if (ClientSupervisor.instance == null) {
                // The application context is used so the shared instance does not keep whichever
                // component context reached here first.
                Context appContext = context.getApplicationContext();
                ClientSupervisor.instance = new ClientSupervisorHandler(appContext, context.getMainLooper());
            }
            supervisor = ClientSupervisor.instance;
        }
        Object constants = ClientConstants.instance;
        return supervisor;
    }

    private static <V> V requireNonNullRef(V reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    @Override
    public final Account r() {
        return account;
    }

    @Override
    public final Set<Scope> b() {
        // Returns the stored scopes when p() yields true, and otherwise an empty immutable set.
        return p() ? scopes : Collections.emptySet();
    }

    @Override
    public final Set<Scope> v() {
        return scopes;
    }

    @Override
    public final void t() {
        // No-op override.
    }
}
