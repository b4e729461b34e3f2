/*
 * Creates a new CeViewModelHolder on each get() call, fetching the Json instance from the injected
 * provider at that time.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class ViewModelHolderFactory implements Provider {
    public final Provider<Json> jsonProvider;

    public ViewModelHolderFactory(Provider<Json> jsonProvider) {
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        return new CeViewModelHolder(jsonProvider.get());
    }
}
