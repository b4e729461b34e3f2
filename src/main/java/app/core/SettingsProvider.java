package app.core;

import javax.inject.Provider;

/**
 * Creates a {@link TimeSource} from the provided {@link TimeProvider}.
 */
public final class SettingsProvider implements Provider {
    public final Provider<TimeProvider> source;

    public SettingsProvider(final Supplier2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Each call creates a new TimeSource around the current result of source.get().
        return new TimeSource(this.source.get());
    }
}
