/*
 * Supplies a line-type mapper chosen by tenant: each call reads the tenant from the injected
 * provider and builds a new object for it.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RouteCache implements Provider {
    public final Provider<String> tenantSupplier;

    public RouteCache(Provider<String> provider) {
        this.tenantSupplier = provider;
    }

    @Override
    public final Object get() {
        String str = this.tenantSupplier.get();
        Holder4 holder = Holder4.instance;
        holder.getClass();
        Intrinsics.checkNotNullParameter(str, "tenant");
        // Tenant codes are matched exactly and case-sensitively, so any other value, e.g. "SSB",
        // falls back to LineTypeResolver; a null tenant fails the check above.
        switch (str) {
            case "ssb":
                return new VehicleTypeMapper4();
            case "ssbxixo":
                return new VehicleTypeMapper3();
            case "asp":
                return new VehicleTypeMapper2();
            case "rnv":
                return new VehicleTypeMapper();
            default:
                return new LineTypeResolver();
        }
    }
}
