package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tenant of an SDK session, as TenantConfig splits it: the tenant id and the part after a
 * "/", if the tenant string has one. The tenant configurations are keyed by the tenant id.
 */
public final class Session implements TenantRepository {
    public final String tenantId;
    public final String subTenant;

    public Session(String tenantId, String subTenant) {
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        this.tenantId = tenantId;
        this.subTenant = subTenant;
    }

    @Override
    public String getMandant() {
        return tenantId;
    }
}
