/*
 * Builds a ContactViewModel for a SavedStateHandle, calling each of three providers once per
 * create.
 */
package app.core;

public final class ViewModelFactoryProvider implements ContactViewModel.ViewModelFactory {

  public final ContactEditViewModelCreator providers;

  public ViewModelFactoryProvider(ContactEditViewModelCreator providers) {
    this.providers = providers;
  }

  @Override
  public final ContactViewModel create(androidx.lifecycle.SavedStateHandle owner) {
    ContactEditViewModelCreator providers = this.providers;
    // The constructor arguments come, in this order, from the get-contact, save-contact and
    // delete-contact providers.
    TimedLoader repository = providers.getContactUseCaseProvider.get();
    SaveContactUseCase settings = providers.saveContactUseCaseProvider.get();
    ContinuationSource dispatchers = providers.deleteContactUseCaseProvider.get();
    return new ContactViewModel(repository, settings, dispatchers, owner);
  }
}
