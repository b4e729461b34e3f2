/*
 * Provider that builds a new TicketUserViewModel2 on each get call, from one TicketUserRepository
 * and one ServiceLocator2 taken from the injected providers.
 */
package app.core;

import javax.inject.Provider;

public final class FactoryProvider implements Provider {

    public final Provider<TicketUserRepository> dependencyA;
    public final Provider<ServiceLocator2> dependencyB;

    /**
     * dependencyB is cast unchecked, so a wrong element type only shows up when get uses it.
     */
    public FactoryProvider(Provider dependencyA, Provider dependencyB) {
        this.dependencyA = dependencyA;
        this.dependencyB = (Provider<ServiceLocator2>) dependencyB;
    }

    @Override
    public final Object get() {
        TicketUserRepository repository = this.dependencyA.get();
        ServiceLocator2 locator = this.dependencyB.get();
        return new TicketUserViewModel2(repository, locator);
    }
}
