/*
 * Builds a FareController on each create call. It combines the caller's controller, state holder,
 * event stream and lambda with four values read from the ServiceProviders held by the factory.
 */
package app.core;

public final class ChatClientFactory implements FareController.Factory {
    public final ServiceProviders dependencies;

    public ChatClientFactory(ServiceProviders dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final FareController create(
            CoroutineScopeHolder previousController,
            StateHolder currentScope,
            EventStream intent,
            Lambda1 state
    ) {
        ServiceProviders deps = this.dependencies;

        ServiceProvider7 firstProvider = deps.firstProvider.get();
        // booleanValue unboxes the provider's result, so a null value here throws
        // NullPointerException.
        boolean enabledProvider = deps.enabledProvider.get().booleanValue();
        Resolver locationProvider = deps.locationProvider.get();
        BestPriceService workerProvider = deps.workerProvider.get();

        // Caller arguments and provider values are interleaved in the order the FareController
        // constructor takes them.
        return new FareController(
                previousController,
                firstProvider,
                enabledProvider,
                locationProvider,
                currentScope,
                intent,
                workerProvider,
                state
        );
    }
}
