/*
 * Holds the attribute key named "AuthInfo", under which an AuthInfo value is stored.
 */
package app.core;

import io.ktor.util.AttributeKey;

public final class AuthInfoKeys {
    public static final AttributeKey<AuthInfo> authInfoStore = new AttributeKey<>("AuthInfo");
}
