/*
 * Injection provider that builds a network client for the backend currently returned by
 * BackendRegistry. Each get() takes a Context, a TimeProvider and an AuthProvider from the
 * injected providers. It then reads host, port, network config and API key from the current
 * backend and derives a hashed device id from the context. These values go into an
 * ApiClientConfig, which is wrapped in a NetworkClientHolder together with a dispatch adapter, a
 * retry policy and the auth provider.
 */
package app.core;

import android.content.Context;
import java.security.AuthProvider;
import javax.inject.Provider;

public final class ApiClientProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TimeProvider> timeProviderSource;
    public final Provider<AuthProvider> authProvider;

    public ApiClientProvider(Provider<Context> contextProvider, Provider<TimeProvider> timeProviderSource, AuthProviderFactory authProvider) {
        this.contextProvider = contextProvider;
        this.timeProviderSource = timeProviderSource;
        this.authProvider = authProvider;
    }

    @Override
    public final Object get() {
        final Context context = this.contextProvider.get();
        final TimeProvider timeProvider = this.timeProviderSource.get();
        final AuthProvider authProviderImpl = this.authProvider.get();

        // The backend is looked up again on every call, so each get() picks up whichever backend
        // is current at that moment.
        String remoteHostName = BackendRegistry.getCurrentBackend().getHost();
        PortHolder portHolder = BackendRegistry.getCurrentBackend().getPort();
        // A backend with no port holder falls back to 443.
        int port = portHolder != null ? portHolder.getPortNumber() : 443;
        NetworkConfig configHolder = BackendRegistry.getCurrentBackend().createConfig(context);
        BackendRegistry.getCurrentBackend();
        String deviceId = DeviceIdUtil.getHashedDeviceId(context);
        String apiKey = BackendRegistry.getCurrentBackend().getApiKey();
        // A missing API key is replaced by an empty string, so ApiClientConfig is never given a
        // null key.
        if (apiKey == null) {
            apiKey = "";
        }
        ApiClientConfig config = new ApiClientConfig(
            remoteHostName,
               port,
               configHolder,
               deviceId,
               apiKey
        );

        return new NetworkClientHolder(config, new DispatchAdapter(7, timeProvider), new RetryPolicy(8, context), authProviderImpl);
    }
}
