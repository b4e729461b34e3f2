package app.core;

import javax.inject.Provider;

public final class ProviderWrapper3 implements Provider {
    public final Provider<HttpClient3> source;

    public ProviderWrapper3(Provider<HttpClient3> provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        HttpClient3 httpClient3 = this.source.get();
        return new PaymentFacadeApiImpl(httpClient3);
    }
}
