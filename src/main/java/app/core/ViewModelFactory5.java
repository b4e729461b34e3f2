/*
 * Creates an OptionsViewModel from a SavedStateHandle plus five dependencies read fresh from the
 * holder's providers on each create call.
 */
package app.core;

public final class ViewModelFactory5 implements OptionsViewModel.Factory {
    public final ProviderHolder2 dependencies;

    public ViewModelFactory5(ProviderHolder2 providerHolder2) {
        this.dependencies = providerHolder2;
    }

    @Override
    public final BaseViewModel create(androidx.lifecycle.SavedStateHandle qVar) {
        ProviderHolder2 providerHolder2 = this.dependencies;
        return new OptionsViewModel(providerHolder2.repositoryProvider.get(), providerHolder2.loaderProvider.get(), providerHolder2.mapperProvider.get(), providerHolder2.cacheProvider.get(), providerHolder2.trackerProvider.get(), qVar);
    }
}
