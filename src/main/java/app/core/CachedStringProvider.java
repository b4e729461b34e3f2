/*
 * Supplies the recordingId of the injected TenantConfig, read anew on every get() call.
 */
package app.core;

import dagger.internal.Preconditions;

public final class CachedStringProvider implements ProviderFactory {
    public final TenantConfig source;

    public CachedStringProvider(TenantConfig tenantConfig) {
        this.source = tenantConfig;
    }

    @Override
    public final Object get() {
        String str = this.source.recordingId;
        // A null recordingId fails here instead of being injected.
        Preconditions.checkNotNullFromProvides(str);
        return str;
    }
}
