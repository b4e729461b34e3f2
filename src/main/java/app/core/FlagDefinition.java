package app.core;

/**
 * A named flag of FeatureFlags: resolve turns the stored value, which may be absent, into the
 * flag's effective value.
 */
public abstract class FlagDefinition {
    public final String name;

    public FlagDefinition(String name) {
        this.name = name;
    }

    /**
     * Whether the flag counts among FeatureFlags.enabledNames.
     */
    public boolean isListed() {
        return true;
    }

    public abstract Object resolve(Object stored);
}
