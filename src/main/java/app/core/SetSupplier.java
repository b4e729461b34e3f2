/*
 * Provider that returns a new ErrorHandlerChain on each get(), passing it the set provider itself
 * rather than a resolved set.
 */
package app.core;

import java.util.Set;
import javax.inject.Provider;

public final class SetSupplier implements Provider {
    public final Provider<Set<ErrorHandler>> entriesProvider;

    public SetSupplier(Provider<Set<ErrorHandler>> provider) {
        this.entriesProvider = provider;
    }

    @Override
    public final Object get() {
        return new ErrorHandlerChain(this.entriesProvider);
    }
}
