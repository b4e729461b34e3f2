package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The feature sets of the known tenants, by tenant id.
 */
public final class TenantConfigs {
    public static final TenantConfigs INSTANCE = new TenantConfigs();

    public final Map<String, TenantConfig2> configs = new HashMap<>();
}
