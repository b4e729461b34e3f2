package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tenant of an SDK session, as TenantConfig splits it: the tenant name and the part after a
 * "/", if the tenant string has one.
 */
public final class Session {
    public final String tenant;
    public final String subTenant;

    public Session(String tenant, String subTenant) {
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        this.tenant = tenant;
        this.subTenant = subTenant;
    }
}
