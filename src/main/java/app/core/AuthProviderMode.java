package app.core;

public enum AuthProviderMode {
    ANY,
    USER,
    /** App user tokens only: a user's tokens give way to them. */
    APPUSER
}
