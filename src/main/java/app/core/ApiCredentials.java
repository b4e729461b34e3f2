package app.core;

/**
 * Credentials of the journey planner's services, read from system properties:
 * "fahrinfo.api.signing.secret" (HMAC key of the request signature) and "fahrinfo.api.client.key".
 * Without the property a value is null, and SignedRequestTask then sends no signature.
 */
public final class ApiCredentials {
    public static final String signingSecret = System.getProperty("fahrinfo.api.signing.secret");
    public static final String clientKey = System.getProperty("fahrinfo.api.client.key");
}
