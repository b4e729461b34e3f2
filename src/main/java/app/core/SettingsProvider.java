package app.core;

import javax.inject.Provider;

/**
 * Creates a {@link TimeSource} from the provided {@link TimeProvider}.
 */
public final class SettingsProvider implements dagger.internal.Factory<TimeSource> {
    public final Provider<TimeProvider> source;

    public SettingsProvider(Provider<TimeProvider> source) {
        this.source = source;
    }

    @Override
    public final TimeSource get() {
        // Each call creates a new TimeSource around the current result of source.get().
        return new TimeSource(this.source.get());
    }
}
