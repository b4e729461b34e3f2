/*
 * Injection provider that builds a new Room database on each get() call, using the context from
 * the injected context provider and the file name mobileShopRoom.db.
 */
package app.core;

import android.content.Context;

import de.rendavia.mticket.database.DatabaseModule;
import de.rendavia.mticket.database.MobileShopRoomDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseProvider2 implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;

    public DatabaseProvider2(DatabaseModule module, Provider<Context> contextProviderGen) {
        super();
        this.module = module;
        this.contextProvider = contextProviderGen;
    }

    @Override
    public final Object get() {
        Context context0 = this.contextProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(context0, "context");
        androidx.room.RoomDatabase.Builder<MobileShopRoomDatabase> builder0 = androidx.room.Room.databaseBuilder(context0, MobileShopRoomDatabase.class, "mobileShopRoom.db");
        // Queries may run on the main thread. When no migration path exists, Room drops and
        // recreates the tables, which loses the stored data.
        builder0.allowMainThreadQueries();
        builder0.fallbackToDestructiveMigration();
        return builder0.build();
    }
}
