/*
 * Dagger factory that supplies the ActivityRecognitionDao. get() resolves the database from its
 * provider, and newInstance returns the DAO that the database itself hands out, so this class
 * never constructs a DAO of its own.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

public final class ActivityTransitionDaoFactory implements Factory<ActivityRecognitionDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public ActivityTransitionDaoFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ActivityRecognitionDao get() {
        return newInstance(databaseProvider.get());
    }

    public static ActivityTransitionDaoFactory create(Provider<XiXoDatabase> databaseProvider) {
        return new ActivityTransitionDaoFactory(databaseProvider);
    }

    public static ActivityRecognitionDao newInstance(XiXoDatabase database) {
        return database.getActivityRecognitionDao();
    }
}
