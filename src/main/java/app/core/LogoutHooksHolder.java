/*
 * Holds the injected provider for the set of logout hooks.
 */
package app.core;

import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutHooksHolder {
    public final Provider<Set<Marker25>> logoutHooks;

    public LogoutHooksHolder(Provider<Set<Marker25>> logoutHooksProvider) {
        Intrinsics.checkNotNullParameter(logoutHooksProvider, "logoutHooksProvider");

        // The provider is stored as it is; get is not called here.
        this.logoutHooks = logoutHooksProvider;

        kotlin.LazyKt.lazy(new StoreValueSupplier(this));
    }
}
