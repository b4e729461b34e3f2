/*
 * Builds a JourneyOptionsViewModel for the JourneyOptionsViewModel.Factory contract. Each create
 * call takes one instance from each of the four providers in ProviderSet and passes them to the
 * constructor along with the SavedStateHandle.
 */
package app.core;

public final class ViewModelFactory4 implements JourneyOptionsViewModel.Factory {

   public final ProviderSet dependencies;

   public ViewModelFactory4(ProviderSet providers) {
      this.dependencies = providers;
   }

   @Override
   public final AppViewModel create(androidx.lifecycle.SavedStateHandle handle) {
      ProviderSet providers = this.dependencies;
      LookupSource lookupSource = providers.lookupSourceProvider.get();
      TripSource tripSource = providers.tripSourceProvider.get();
      AttributeSyncer attributeSyncer = providers.attributeSyncerProvider.get();
      OptionsDocumentPresenter.Factory presenterFactory = providers.presenterFactoryProvider.get();
      return new JourneyOptionsViewModel(lookupSource, tripSource, attributeSyncer, presenterFactory, handle);
   }
}
