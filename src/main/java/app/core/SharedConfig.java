package app.core;

/**
 * A lazily created process-wide instance guarded by the class lock. config stays null until
 * something assigns it, while defaultConfig is a fixed ConfigValues built from zeros and false.
 */
public final class SharedConfig {
    public static final ConfigValues defaultConfig = new ConfigValues(0, 0, 0, false, false);
    public static SharedConfig instance;
    public ConfigValues config;

    public static synchronized SharedConfig getInstance() {
        SharedConfig sharedConfig;
        synchronized (SharedConfig.class) {
            if (instance == null) {
                instance = new SharedConfig();
            }
            sharedConfig = instance;
        }
        return sharedConfig;
    }
}
