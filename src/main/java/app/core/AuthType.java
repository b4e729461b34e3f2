package app.core;

/**
 * How the shop session authenticates its requests; stored by name in the preferences. The order
 * matters: SignedRequest switches on the ordinal (0 bearer token, 2 stored authorizations,
 * 3 anonymous).
 */
public enum AuthType {
    TCONNECT,
    NONE,
    AUTHORIZATION,
    ANONYMOUS
}
