package app.core;

public final class AuthInfoKeys {
    /**
     * Attribute key named "AuthInfo" for storing an AuthInfo value.
     */
    public static final AttributeKey<AuthInfo> authInfoStore = new AttributeKey<>("AuthInfo");
}
