package de.rendavia.mticket.session;

/**
 * How the session authenticates its requests; stored by name in the preferences.
 */
public enum MobileShopAuthType {
    TCONNECT,
    USER_PASSWORD,
    AUTHORIZATION,
    ANONYMOUS,
    NONE
}
