/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and an array holding only it.
 */
package app.core;

public final class TelemetryScopes {
    public static final com.google.android.gms.common.Feature CLIENT_TELEMETRY = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L);
    public static final com.google.android.gms.common.Feature[] ALL = {CLIENT_TELEMETRY};
}
