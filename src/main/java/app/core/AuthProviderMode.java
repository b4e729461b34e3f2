package app.core;

public enum AuthProviderMode {
    ANY,
    USER
}
