/*
 * Value type pairing a tenant string with an environment; equality, hash and text are all built
 * from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CiboBackendConfiguration {
    public final CiboEnvironment environment;
    public final String tenant;

    public CiboBackendConfiguration(String tenant, CiboEnvironment environment) {
        this.tenant = tenant;
        this.environment = environment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CiboBackendConfiguration)) {
            return false;
        }
        CiboBackendConfiguration other = (CiboBackendConfiguration) o;
        String otherTenant = other.tenant;
        if (!Intrinsics.areEqual(this.tenant, otherTenant)) {
            return false;
        }
        // The environment is compared by reference, so equal configurations need the identical
        // environment instance.
        return this.environment == other.environment;
    }

    @Override
    public final int hashCode() {
        // The hash is the tenant's hash times 31 plus the environment's hash; a null in either
        // field throws here.
        int i = this.tenant.hashCode() * 31;
        return this.environment.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "CiboBackendConfiguration(tenant=" + this.tenant + ", environment=" + this.environment + ")";
    }
}
