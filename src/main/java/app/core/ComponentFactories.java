/*
 * Turns a requested view model class into a new account view model. getModuleBuilder gives each
 * owner an AbstractSavedStateViewModelFactory, and its create calls createViewModel. That method
 * matches the class against each account screen and builds fresh repositories and use cases over
 * customerData. View models therefore share no repository instances with one another, and the
 * SavedStateHandle reaches only the one view model that takes it.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.utils.CoDispatchersImpl;

import java.time.ZoneId;

import kotlinx.coroutines.Dispatchers;

/**
 * The customer component: builds the account screens' view models over the session's account
 * dependencies, one saved-state factory per owner (a fragment or a navigation back-stack entry).
 */
public final class ComponentFactories extends ComponentBuilder {
    public final Context context;
    public final TicketDataProvider authUseCases;
    public final ErrorHandlerChain errorHandlerChain;
    public final AccountSettings customerData;
    public final TimeProvider timeProvider;
    public final ZoneId zoneId;

    private ComponentFactories(Context context, TicketDataProvider authUseCases, ErrorHandlerChain errorHandlerChain,
            AccountSettings customerData, TimeProvider timeProvider, ZoneId zoneId) {
        this.context = context;
        this.authUseCases = authUseCases;
        this.errorHandlerChain = errorHandlerChain;
        this.customerData = customerData;
        this.timeProvider = timeProvider;
        this.zoneId = zoneId;
    }

    public static ComponentBuilder.Factory factory() {
        // The reporter argument is dropped and coreDependency is cast to AccountSettings, so any
        // other type fails with ClassCastException when the factory is invoked.
        return (context, authUseCases, coreErrorHandlerChain, coreDependency, reporter, timeProvider, configuredZoneId) ->
                new ComponentFactories(context, authUseCases, coreErrorHandlerChain, (AccountSettings) coreDependency, timeProvider, configuredZoneId);
    }

    @Override
    public ModuleBuilder.Factory getModuleBuilder() {
        // Each call makes a new saved-state factory, and the key passed to create plays no part in
        // choosing the view model.
        return (owner, defaultArgs) -> new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // cast checks the result against the requested class and throws ClassCastException
                // on a mismatch.
                return modelClass.cast(createViewModel(modelClass, handle));
            }
        };
    }

    /** A new view model of the type over the session's account parts; throws for a type of no account screen. */
    public ViewModel createViewModel(Class<?> modelClass, SavedStateHandle handle) {
        // credentials is read once and shared by the branches that need its login manager, profile
        // API, validator or store.
        AccountSettings account = customerData;
        CredentialChangeUseCase credentials = account.credentialChangeUseCase;
        // The == tests match exact classes only, so a subclass of a listed view model falls
        // through to the exception.
        if (modelClass == PasswordResetViewModel.class) {
            return new PasswordResetViewModel(new PasswordResetUseCase(credentials.loginManager, new DispatcherProvider()));
        } else if (modelClass == CountrySelectionViewModel.class) {
            return new CountrySelectionViewModel(Dispatchers.getDefault(), new FrequentlyUsedCountriesUseCase(account.tenantConfig));
        } else if (modelClass == ProfileViewModel.class) {
            // The lambda reads the ticket data's boolean state each time it is invoked, not once
            // at creation.
            return new ProfileViewModel(() -> authUseCases.getTicketData().getBooleanState(),
                    new PersonalDataRepositoryImpl(account.customerRepository), new AddressRepositoryImpl(account.customerRepository),
                    authUseCases.getTicketStyle());
        } else if (modelClass == PersonalDataViewModel.class) {
            // One repository instance fills both parameters, so both roles of the view model see
            // the same object.
            PersonalDataRepositoryImpl personalData = new PersonalDataRepositoryImpl(account.customerRepository);
            // Only this view model gets the time provider, the configured zone and the
            // SavedStateHandle.
            return new PersonalDataViewModel(personalData, personalData, timeProvider, zoneId, handle);
        } else if (modelClass == AddressEditViewModel.class) {
            return new AddressEditViewModel(new AddressRepositoryImpl(account.customerRepository), Dispatchers.getDefault());
        } else if (modelClass == ChangeEmailViewModel.class) {
            return new ChangeEmailViewModel(new ImmediateChangeEmailUseCase(account.profileUpdateUseCase),
                    new GetCustomerEmailUseCase(account.customerRepository), Dispatchers.getDefault());
        } else if (modelClass == ChangePasswordViewModel.class) {
            return new ChangePasswordViewModel(new MobileApiChangePasswordUseCase(credentials.profileApi, credentials.loginManager,
                    credentials.inputValidator, credentials.credentialStore, new CoDispatchersImpl()), account.credentialCheckUseCase);
        } else if (modelClass == DeleteProfileViewModel.class) {
            // Here the login manager and dispatcher come from accountDeletionUseCase, while the
            // profile API comes from credentials.
            return new DeleteProfileViewModel(new MobileApiDeleteProfileUseCase(credentials.profileApi,
                    account.accountDeletionUseCase.loginManager, account.accountDeletionUseCase.dispatcher));
        } else if (modelClass == PreferencesViewModel.class) {
            return new PreferencesViewModel(account.customerRepository);
        } else if (modelClass == AddressListViewModel.class) {
            return new AddressListViewModel(errorHandlerChain, new AddressRepositoryImpl(account.customerRepository),
                    Dispatchers.getDefault());
        } else if (modelClass == AccountViewModel2.class) {
            return new AccountViewModel2(() -> authUseCases.getTicketData().getBooleanState(),
                    new PersonalDataRepositoryImpl(account.customerRepository), new GetAccountInfoUseCase(account.customerRepository),
                    new CustomerNavIds(), new NoKvpInfoUseCase(), new AccountItemsUseCase());
        } else if (modelClass == ServiceListViewModel.class) {
            // The session component is looked up through the context when the view model is
            // created. The cast fails unless that component is an AppComponents.SessionComponent,
            // and the retrofit and login manager are taken from its providers at that moment.
            AppComponents.SessionComponent session = (AppComponents.SessionComponent) DefaultComponentGetter.INSTANCE.getComponent(context, TicketComponent.class);
            return new ServiceListViewModel(errorHandlerChain, new CustomerServicesSource(session.authenticatedRetrofitProvider.get(),
                    session.loginManagerProvider.get()), new CustomerNavIds());
        }
        throw new IllegalArgumentException("No account view model " + modelClass.getName());
    }
}
