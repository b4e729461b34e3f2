/*
 * Keeps the given ProviderFactory7, cast to a Provider of UiState2, as its state provider.
 */
package app.core;

import javax.inject.Provider;

public final class StateHolder5 {
    public final Provider<UiState2> state;

    public StateHolder5(ProviderFactory7 providerFactory) {
        ProviderFactory7 factory = providerFactory;
        this.state = (Provider<UiState2>) (Provider) factory;
    }
}
