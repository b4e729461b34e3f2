/*
 * Provider that, on each get, takes an AppConfig from the wrapped provider and builds a new
 * CheckInInformationRepository around it.
 */
package app.core;

import javax.inject.Provider;

public final class SourceProvider implements Provider {
    public final Provider<AppConfig> source;

    public SourceProvider(Provider<AppConfig> source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Object obj = this.source.get();
        return new CheckInInformationRepository((AppConfig)obj);
    }
}
