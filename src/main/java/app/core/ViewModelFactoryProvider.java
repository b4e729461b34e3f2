package app.core;

public final class ViewModelFactoryProvider implements ContactViewModel.Factory {

  public final ContactViewModelProviders providers;

  public ViewModelFactoryProvider(ContactViewModelProviders providers) {
    this.providers = providers;
  }

  @Override
  public final CloseableStore create(androidx.lifecycle.SavedStateHandle owner) {
    ContactViewModelProviders providers = this.providers;
    // Each create pulls dependencies from the providers again, so their scoping decides whether
    // instances are shared.
    ContactRepository repository = providers.repositoryProvider.get();
    SettingsStore settings = providers.settingsProvider.get();
    DispatcherProvider dispatchers = providers.dispatcherProvider.get();
    return new ContactViewModel(repository, settings, dispatchers, owner);
  }
}
