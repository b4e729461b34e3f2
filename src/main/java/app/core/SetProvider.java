/*
 * Provider that builds a new BackgroundUpdateConfig from the current set of Task2 instances
 * supplied by a Dagger set factory, on every get call.
 */
package app.core;

import java.util.Set;
import dagger.internal.SetFactory;
import javax.inject.Provider;

public final class SetProvider implements Provider {

    public final Provider<Set<Task2>> tasksProvider;

    public SetProvider(SetFactory setProvider2) {
        this.tasksProvider = setProvider2;
    }

    @Override
    public final Object get() {
        return new BackgroundUpdateConfig(this.tasksProvider.get());
    }
}
