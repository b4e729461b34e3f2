/*
 * A Dagger factory that builds a new AuthRepository2 on every get, from the data source its
 * provider supplies.
 */
package app.core;

import javax.inject.Provider;

public final class WrappedSupplier implements dagger.internal.Factory<AuthRepository2> {
    public final Provider<DataSource5> provider;

    public WrappedSupplier(Provider<DataSource5> provider) {
        this.provider = provider;
    }

    @Override
    public final AuthRepository2 get() {
        DataSource5 dataSource = this.provider.get();
        return new AuthRepository2(dataSource);
    }
}
