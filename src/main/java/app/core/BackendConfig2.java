/*
 * Holds the settings for one backend: a key, library version, tenant, base and API URLs, app
 * credentials and an enabled flag, plus a TenantConfig built from five of them. The short
 * constructor fills in defaults for the library version, username, password and enabled flag.
 * Equality, hashing and toString cover all eight settings but not the derived client.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BackendConfig2 {
    public final String apiBaseUrl;
    public final String appPassword;
    public final String appUsername;
    public final String baseUrl;
    /**
     * Built once in the constructor from libVersion, tenant, baseUrl, appUsername and appPassword;
     * key, apiBaseUrl and enabled never reach it.
     */
    public final TenantConfig client;
    public final boolean enabled;
    public final String key;
    public final String libVersion;
    public final String tenant;

    /**
     * Delegates with libVersion "eos-1.0", username "app_user", a fixed password string and
     * enabled set to true.
     */
    public BackendConfig2(String key, String tenant, String baseUrl, String apiBaseUrl) {
        this(key, "eos-1.0", tenant, baseUrl, "app_user", "APP_PASSWORD_PLACEHOLDER", apiBaseUrl, true);
    }

    /**
     * Only tenant, baseUrl and apiBaseUrl are checked, and a null in any of them throws; key,
     * libVersion and the two credentials may be null.
     */
    public BackendConfig2(String key, String libVersion, String tenant, String baseUrl, String appUsername, String appPassword, String apiBaseUrl, boolean enabled) {
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        this.key = key;
        this.libVersion = libVersion;
        this.tenant = tenant;
        this.baseUrl = baseUrl;
        this.appUsername = appUsername;
        this.appPassword = appPassword;
        this.apiBaseUrl = apiBaseUrl;
        this.enabled = enabled;
        this.client = new TenantConfig(libVersion, tenant, baseUrl, appUsername, appPassword);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackendConfig2)) {
            return false;
        }
        BackendConfig2 backendConfig = (BackendConfig2) other;
        if (!Intrinsics.areEqual(this.key, backendConfig.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.libVersion, backendConfig.libVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tenant, backendConfig.tenant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, backendConfig.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appUsername, backendConfig.appUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appPassword, backendConfig.appPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBaseUrl, backendConfig.apiBaseUrl)) {
            return false;
        }
        return this.enabled == backendConfig.enabled;
    }

    @Override
    public final int hashCode() {
        // Starts from the key's hash times 31, or 0 for a null key. It folds in each string field
        // through FloatUtils2.combineHash, passing 31 as the last argument each time, then adds 1
        // when enabled and 0 otherwise.
        return (this.enabled ? 1 : 0) + FloatUtils2.combineHash(this.apiBaseUrl, FloatUtils2.combineHash(this.appPassword, FloatUtils2.combineHash(this.appUsername, FloatUtils2.combineHash(this.baseUrl, FloatUtils2.combineHash(this.tenant, FloatUtils2.combineHash(this.libVersion, (this.key == null ? 0 : this.key.hashCode()) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists every field by name, appPassword included; the flag and the closing ")" are handed
        // to TextUtils2.appendBoolean.
        return TextUtils2.appendBoolean(new StringBuilder("Backend(key=").append(this.key).append(", libVersion=").append(this.libVersion)
                .append(", tenant=").append(this.tenant).append(", baseUrl=").append(this.baseUrl).append(", appUsername=")
                .append(this.appUsername).append(", appPassword=").append(this.appPassword).append(", apiBaseUrl=")
                .append(this.apiBaseUrl).append(", isEnabled="), this.enabled, ")");
    }
}
