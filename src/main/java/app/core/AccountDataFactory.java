package app.core;

public final class AccountDataFactory implements Provider2 {

    public final cj7<String> idProvider;
    public final cj7<String> nameProvider;
    public final cj7<RequestAuthTokenUsecase> configProvider;

    public AccountDataFactory(StringFieldProvider stringFieldProvider, NameProvider nameProvider, cj7 provider) {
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
