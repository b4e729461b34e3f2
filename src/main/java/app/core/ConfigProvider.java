package app.core;

/**
 * Supplies the current NetworkConfig to callers.
 */
public interface ConfigProvider {
    NetworkConfig getSettings();
}
