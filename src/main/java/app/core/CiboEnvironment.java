package app.core;

/**
 * The XiXo backends a backend config can name as its xixoEnvironment ("dev", "staging", "prod",
 * "prod2"), laid out like the entries of ApiEnvironments: the server root (apiBaseUrl), the mobile
 * API below it (baseUrl) and the app's credentials for it.
 * <p>
 * The system property "cibo.apiBaseUrl" (e.g. "http://127.0.0.1:8080/") points every environment
 * at one server, so that a run talks to a server on this machine. Without it each environment
 * names an example host. "cibo.appUsername" and "cibo.appPassword" give the credentials.
 */
public enum CiboEnvironment {
    DEV("dev", "https://api.dev.example/"),
    STAGING("staging", "https://api.staging.example/"),
    PROD("prod", "https://api.prod.example/"),
    PROD2("prod2", "https://api.prod2.example/");

    public final String key;
    private final String defaultApiBaseUrl;

    CiboEnvironment(String key, String defaultApiBaseUrl) {
        this.key = key;
        this.defaultApiBaseUrl = defaultApiBaseUrl;
    }

    /**
     * The server root, ending in "/". The XiXo REST paths (v1/travellingusers/...) resolve below it.
     */
    public final String getApiBaseUrl() {
        final String url = System.getProperty("cibo.apiBaseUrl");
        if (url == null || url.isEmpty()) {
            return defaultApiBaseUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The mobile API of this environment, below the server root.
     */
    public final String getBaseUrl() {
        return getApiBaseUrl() + "mobile-api-rest-impl/mobile/0.1.0/";
    }

    /**
     * The app's login at this environment: user "app_user" and an empty password unless the
     * properties say otherwise.
     */
    public final CiboCredentials getCredentials() {
        return new CiboCredentials(System.getProperty("cibo.appUsername", "app_user"),
                System.getProperty("cibo.appPassword", ""));
    }
}
