/*
 * Provider that builds a new AuthEventService each time get is called. It supplies the service
 * with a WorkManager, a CoroutineScope and a DataSource5 from the three injected providers.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class RouteResolver implements Provider {
    public final Provider<WorkManager> primary;
    public final Provider<CoroutineScope> secondary;
    public final Provider<DataSource5> tertiary;

    public RouteResolver(Provider<WorkManager> provider, Provider<CoroutineScope> provider2, Provider<DataSource5> provider3) {
        this.primary = provider;
        this.secondary = provider2;
        this.tertiary = provider3;
    }

    @Override
    public final Object get() {
        // Every call fetches from all three providers again and creates a fresh service. The
        // arguments keep the constructor's order.
        return new AuthEventService(
                this.primary.get(),
                this.secondary.get(),
                this.tertiary.get());
    }
}
