/*
 * Dagger factory producing an UploadInhibitor by constructing a DataEconomyProvider. get does not
 * call the stored provider; it hands the provider on as is, and every get builds a new instance.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataResetHandlerFactory implements Factory<UploadInhibitor> {
    private final Provider dataEconomyServiceProvider;

    public DataResetHandlerFactory(Provider dataEconomyServiceProvider) {
        this.dataEconomyServiceProvider = dataEconomyServiceProvider;
    }

    @Override
    public UploadInhibitor get() {
        return newInstance(dataEconomyServiceProvider);
    }

    public static DataResetHandlerFactory create(Provider dataEconomyServiceProvider) {
        return new DataResetHandlerFactory(dataEconomyServiceProvider);
    }

    public static UploadInhibitor newInstance(Provider dataEconomyService) {
        return new DataEconomyProvider(dataEconomyService);
    }
}
