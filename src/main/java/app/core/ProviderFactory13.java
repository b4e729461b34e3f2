package app.core;

import android.content.Context;

public final class ProviderFactory13 implements e43 {
    public final cj7<Context> context;
    public final cj7<SessionRepository> sessionRepository;

    public ProviderFactory13(cj7 provider, Supplier2 supplier) {
        this.sessionRepository = provider;
        this.context = supplier;
    }

    /**
     * Builds a new LoginErrorMapper on each call from the values the two providers currently give.
     */
    @Override
    public final Object get() {
        SessionRepository sessionRepository = this.sessionRepository.get();
        Context context = this.context.get();
        return new LoginErrorMapper(sessionRepository, context);
    }
}
