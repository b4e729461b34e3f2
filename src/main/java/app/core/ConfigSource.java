package app.core;

/**
 * <b>ConfigSource</b> is an Interface to get a {@link CiboInitializer} instance.
 */
public interface ConfigSource {
    /**
     * Get the {@link CiboInitializer} instance.
     *
     * @return a {@link CiboInitializer} instance
     */
    CiboInitializer getConfig();
}
