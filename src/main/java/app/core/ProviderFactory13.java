/*
 * Dagger factory that builds a new LoginErrorMapper on each get from the current session
 * repository and context providers.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ProviderFactory13 implements dagger.internal.Factory {
    public final Provider<Context> context;
    public final Provider<SessionRepository> sessionRepository;

    /**
     * The first argument supplies the session repository and the second the context; raw types let
     * a swap compile and fail only in get.
     */
    public ProviderFactory13(Provider provider, Provider supplier) {
        this.sessionRepository = provider;
        this.context = supplier;
    }

    @Override
    public final Object get() {
        SessionRepository sessionRepository = this.sessionRepository.get();
        Context context = this.context.get();
        return new LoginErrorMapper(sessionRepository, context);
    }
}
