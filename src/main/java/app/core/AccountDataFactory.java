/*
 * Provider that builds a new AccountProvider2 on each get call. It reads a client id string and a
 * RequestAuthTokenUsecase from their providers and hands both to the constructor. The name
 * provider goes in as the provider object itself, not as a value read from it.
 */
package app.core;

import javax.inject.Provider;

public final class AccountDataFactory implements Provider {

    public final Provider<String> idProvider;
    public final Provider<String> nameProvider;
    public final Provider<RequestAuthTokenUsecase> configProvider;

    public AccountDataFactory(StringFieldProvider stringFieldProvider, NameProvider nameProvider, Provider provider) {
        this.idProvider = stringFieldProvider;
        this.nameProvider = nameProvider;
        this.configProvider = provider;
    }

    @Override
    public final Object get() {
        String clientId = idProvider.get();
        RequestAuthTokenUsecase tokenDatabase = configProvider.get();
        AccountProvider2 accountProvider = new AccountProvider2(clientId, nameProvider, tokenDatabase);
        return accountProvider;
    }
}
