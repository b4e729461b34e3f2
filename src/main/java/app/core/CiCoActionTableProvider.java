/*
 * Injection provider that builds a new CiCoActionTable for each get call, over the LocalDataSource
 * its inner provider supplies.
 */
package app.core;

import javax.inject.Provider;

public final class CiCoActionTableProvider implements Provider {
    public final Provider<LocalDataSource> provider;

    public CiCoActionTableProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        LocalDataSource localDataSource = this.provider.get();
        return new CiCoActionTable(localDataSource);
    }
}
