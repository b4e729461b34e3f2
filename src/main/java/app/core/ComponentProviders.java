/*
 * Holds two injected providers: one yields store providers and the other yields view-model
 * creators, each keyed by store class.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;

public final class ComponentProviders {
    public final Provider<Map<Class<? extends CloseableStore>, Provider<CloseableStore>>> factories;
    public final Provider<Map<Class<? extends CloseableStore>, ViewModelCreator<?>>> creators;

    public ComponentProviders(FactoryMapProvider factories, CreatorMapProvider creators) {
        this.factories = factories;
        this.creators = creators;
    }
}
