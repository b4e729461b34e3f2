/*
 * Injection provider that assembles a ComponentBuilder from six injected dependencies on each get
 * call. It pulls all six values first and rejects any null with the Kotlin parameter check. It
 * then passes them to the factory from ComponentFactories.factory() in that factory's own argument
 * order, together with a new UnimplementedStub. The result goes through
 * EmptyArrays.requireProvided and is returned. Nothing is cached, so each call yields a separate
 * builder.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentProvider2 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TimeProvider> timeProviderSource;
    public final Provider<ZoneId> zoneIdProvider;
    public final Provider<TicketDataProvider> authUseCasesProvider;
    public final Provider<CustomerDataComponent> customerDataProvider;
    public final Provider<ExceptionHandlingUi> exceptionUiProvider;

    /**
     * The first and third arguments are typed as ConfigProvider2 and stored as plain providers.
     */
    public ComponentProvider2(ConfigProvider2 a1, Provider b, ConfigProvider2 c, Provider d, Provider e, Provider f) {
        contextProvider = a1;
        this.timeProviderSource = b;
        this.zoneIdProvider = c;
        this.authUseCasesProvider = d;
        this.customerDataProvider = e;
        this.exceptionUiProvider = f;
    }

    @Override
    public final Object get() {
        // Every provider is read on each call before any check runs, so a failing provider throws
        // before the null checks.
        Context context = contextProvider.get();
        TimeProvider ax = timeProviderSource.get();
        ZoneId id = this.zoneIdProvider.get();
        TicketDataProvider dv1 = authUseCasesProvider.get();
        CustomerDataComponent qu = customerDataProvider.get();
        ExceptionHandlingUi k = exceptionUiProvider.get();
        Sentinels.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ax, "timeProvider");
        Intrinsics.checkNotNullParameter(id, "timeZone");
        Intrinsics.checkNotNullParameter(dv1, "authUseCasesComponent");
        Intrinsics.checkNotNullParameter(qu, "customerDataComponent");
        Intrinsics.checkNotNullParameter(k, "exceptionHandlingUiComponent");
        // The factory receives the arguments in the order context, ticket data, exception UI,
        // customer data, stub, time provider, zone, which is not the constructor's order.
        ComponentBuilder nx = ComponentFactories.factory().create(context, dv1, k, qu, new UnimplementedStub(), ax, id);
        EmptyArrays.requireProvided(nx);
        return nx;
    }
}
