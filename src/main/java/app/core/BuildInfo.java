package app.core;

/**
 * Build settings of the journey planner. Both come from system properties, so that a run can point
 * the app at its own server: "fahrinfo.server.urls" (URLs separated by commas, e.g.
 * "http://127.0.0.1:8080") and "fahrinfo.build.number". Without the setting the list holds one
 * example host that resolves nowhere.
 */
public final class BuildInfo {
    public static final String[] serverUrls = System.getProperty("fahrinfo.server.urls", "https://host1.service.example").trim().split("\\s*,\\s*");

    /**
     * null when the property is not set.
     */
    public static final String buildNumber = System.getProperty("fahrinfo.build.number");
}
