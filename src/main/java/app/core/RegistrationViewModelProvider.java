/*
 * Dagger factory for RegistrationViewModel: get() takes one value from each of its four providers,
 * in constructor order, and passes them to newInstance, which calls the constructor. create wraps
 * four providers in a factory, while newInstance builds the model directly from ready values.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the registration view model from the profile API, the login manager and the two validators.
 */
public final class RegistrationViewModelProvider implements dagger.internal.Factory<RegistrationViewModel> {
    /**
     * Supplies the AccountManagementApi that becomes the first constructor argument; the other
     * three providers fill the remaining arguments in field order.
     */
    private final Provider<AccountManagementApi> profileApiProvider;
    private final Provider<SessionRepository> loginManagerProvider;
    private final Provider<PasswordValidator> passwordValidatorProvider;
    private final Provider<AdFetcher> inputValidatorProvider;

    public RegistrationViewModelProvider(Provider profileApiProvider, Provider loginManagerProvider, Provider passwordValidatorProvider, Provider inputValidatorProvider) {
        this.profileApiProvider = profileApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
        this.inputValidatorProvider = inputValidatorProvider;
    }

    @Override
    public RegistrationViewModel get() {
        // Each call constructs a new view model; whether its dependencies are shared depends on
        // what each provider returns.
        return newInstance(profileApiProvider.get(), loginManagerProvider.get(), passwordValidatorProvider.get(), inputValidatorProvider.get());
    }

    public static RegistrationViewModelProvider create(Provider profileApiProvider, Provider loginManagerProvider, Provider passwordValidatorProvider, Provider inputValidatorProvider) {
        return new RegistrationViewModelProvider(profileApiProvider, loginManagerProvider, passwordValidatorProvider, inputValidatorProvider);
    }

    public static RegistrationViewModel newInstance(AccountManagementApi profileApi, SessionRepository loginManager, PasswordValidator passwordValidator, AdFetcher inputValidator) {
        return new RegistrationViewModel(profileApi, loginManager, passwordValidator, inputValidator);
    }
}
