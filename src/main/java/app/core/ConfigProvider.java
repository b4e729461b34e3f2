package app.core;

/**
 * Supplies the current ConfigSettings to callers.
 */
public interface ConfigProvider {
    ConfigSettings getSettings();
}
