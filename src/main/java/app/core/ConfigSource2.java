/*
 * Supplies a configuration value and whether it is enabled.
 */
package app.core;

public interface ConfigSource2 {
    ConfigValue getConfig();

    boolean isEnabled();
}
