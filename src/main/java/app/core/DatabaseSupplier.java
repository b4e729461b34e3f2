/*
 * Dagger factory that builds a Room AppDatabase with the name from DatabaseConfig and the context
 * from the injected provider.
 */
package app.core;

import android.content.Context;

import de.rendavia.mobileapi.db.room.AppDatabase;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import javax.inject.Provider;

public final class DatabaseSupplier implements dagger.internal.Factory<AppDatabase> {
    public final DatabaseConfig databaseModule;
    public final Provider<Context> contextProvider;

    public DatabaseSupplier(DatabaseConfig databaseConfig, Provider<Context> provider) {
        this.databaseModule = databaseConfig;
        this.contextProvider = provider;
    }

    @Override
    public final AppDatabase get() {
        Provider<Context> provider = this.contextProvider;
        String str = this.databaseModule.databaseName;
        // A new builder and database are made on every get call; no instance is cached here.
        RoomDatabase.Builder builder = Room.databaseBuilder(provider.get(), AppDatabase.class, str);
        builder.addCallback(DatabaseCallbacks.INSTANCE);
        // Lets queries run on the main thread without Room throwing.
        builder.allowMainThreadQueries();
        return (AppDatabase) builder.build();
    }
}
