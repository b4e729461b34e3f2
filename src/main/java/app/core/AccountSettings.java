/*
 * Bundles ten account collaborators into one CoreDependency: tenant config, an
 * eos.CustomerManagerImpl and a DataRepository for customer data, the AccountManagementApi, e-mail
 * change, credential change and check, account deletion, a DeactivationService and the logout use
 * case. The constructor only stores each argument in a public final field, with no null checks,
 * and the class adds no behavior.
 */
package app.core;

public final class AccountSettings implements CoreDependency {
    public final TenantConfig2 tenantConfig;
    public final eos.CustomerManagerImpl customerAccess;
    public final DataRepository customerRepository;
    public final AccountManagementApi profileApi;
    public final ChangeEmailUseCase profileUpdateUseCase;
    public final CredentialChangeUseCase credentialChangeUseCase;
    public final CredentialCheckUseCase credentialCheckUseCase;
    public final AccountDeletionUseCase accountDeletionUseCase;
    public final DeactivationService sessionReset;
    public final LogoutUsecase logoutUseCase;

    /**
     * Arguments map to fields one to one in this order; the references are stored as given.
     */
    public AccountSettings(TenantConfig2 tenantConfig, eos.CustomerManagerImpl customerAccess, DataRepository customerRepository, AccountManagementApi profileApi, ChangeEmailUseCase profileUpdateUseCase, CredentialChangeUseCase credentialChangeUseCase, CredentialCheckUseCase credentialCheckUseCase, AccountDeletionUseCase accountDeletionUseCase, DeactivationService sessionReset, LogoutUsecase logoutUseCase) {
        this.tenantConfig = tenantConfig;
        this.customerAccess = customerAccess;
        this.customerRepository = customerRepository;
        this.profileApi = profileApi;
        this.profileUpdateUseCase = profileUpdateUseCase;
        this.credentialChangeUseCase = credentialChangeUseCase;
        this.credentialCheckUseCase = credentialCheckUseCase;
        this.accountDeletionUseCase = accountDeletionUseCase;
        this.sessionReset = sessionReset;
        this.logoutUseCase = logoutUseCase;
    }
}
