/*
 * Dagger factory that passes a String from another String provider through unchanged. newInstance
 * returns its argument as is, so each get yields whatever the wrapped provider yields, with no
 * caching here.
 */
package app.core;

import javax.inject.Provider;

public final class InstallationIdProvider implements dagger.internal.Factory<String> {
    private final Provider<String> installationIdProvider;

    public InstallationIdProvider(Provider installationIdProvider) {
        this.installationIdProvider = installationIdProvider;
    }

    @Override
    public String get() {
        return newInstance(installationIdProvider.get());
    }

    public static InstallationIdProvider create(Provider installationIdProvider) {
        return new InstallationIdProvider(installationIdProvider);
    }

    public static String newInstance(String installationId) {
        return installationId;
    }
}
