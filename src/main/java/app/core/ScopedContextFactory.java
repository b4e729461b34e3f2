/*
 * Provider that builds a new ContactsRepository on each get from the scope supplied by one
 * provider and the application context of the Context supplied by the other.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedContextFactory implements Provider {
    public final Provider<CoroutineScopeHolder> scopeProvider;
    public final Provider<Context> contextProvider;

    public ScopedContextFactory(Provider<CoroutineScopeHolder> provider, Provider<Context> provider2) {
        this.scopeProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        CoroutineScopeHolder scope = this.scopeProvider.get();
        Context context = this.contextProvider.get();
        ScopedContextModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(context, "context");
        AppContextModule.INSTANCE.getClass();
        // Only the application context reaches the repository, so it does not keep hold of
        // whatever narrower context the provider returned.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new ContactsRepository(scope, applicationContext);
    }
}
