/*
 * A Dagger factory that builds a SensorDatabaseCleaner from the Context its provider gives. get
 * asks the provider again on every call, so each call returns a new cleaner.
 */
package app.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFilesMigration implements Factory<SensorDatabaseCleaner> {
    private final Provider<Context> contextProvider;

    public ContextFilesMigration(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SensorDatabaseCleaner get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFilesMigration create(Provider<Context> contextProvider) {
        return new ContextFilesMigration(contextProvider);
    }

    public static SensorDatabaseCleaner newInstance(Context context) {
        return new SensorDatabaseCleaner(context);
    }
}
