package app.core;

public final class TelemetryScopes {
    /**
     * When a scope is added, it must also be added to ALL.
     */
    public static final x63 CLIENT_TELEMETRY = new x63("CLIENT_TELEMETRY", 1L);
    public static final x63[] ALL = {CLIENT_TELEMETRY};
}
