/*
 * Provides the excluded HashSet held by the given PathSets; Dagger's null check throws if that set
 * is null.
 */
package app.core;

import java.util.HashSet;
import javax.inject.Provider;

public final class HashSetProvider implements Provider {
    public final PathSets provider;

    public HashSetProvider(PathSets provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        HashSet set = this.provider.excluded;
        dagger.internal.Preconditions.checkNotNullFromProvides(set);
        return set;
    }
}
