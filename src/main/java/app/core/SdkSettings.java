package app.core;

/**
 * The options of the SDK component's configuration; the host uses the defaults.
 */
public final class SdkSettings {
}
