package app.core;

/**
 * The parts of the user agent the app sends: client, app version, API version, backend
 * identifier, device and OS version.
 */
public class UserAgentInfo {

    private final String clientName;
    private final String appVersion;
    private final String apiVersion;
    private final String identifier;
    private final String device;
    private final String osVersion;

    public UserAgentInfo(String clientName, String appVersion, String apiVersion, String identifier, String device, String osVersion) {
        this.clientName = clientName;
        this.appVersion = appVersion;
        this.apiVersion = apiVersion;
        this.identifier = identifier;
        this.device = device;
        this.osVersion = osVersion;
    }

    public String getClientName() {
        return clientName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getDevice() {
        return device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * The same text as BackendConfig.buildUserAgent: "client/appVersion/apiVersion/identifier
     * (device; Android; os)".
     */
    @Override
    public String toString() {
        return clientName + "/" + appVersion + "/" + apiVersion + "/" + identifier + " (" + device + "; Android; " + osVersion + ")";
    }
}
