/*
 * Dagger factory that builds the app's Room database under a fixed file name, with its migrations
 * and two provided type converters, creating a new database instance on each get call.
 */
package app.core;

import android.content.Context;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import javax.inject.Provider;

public final class XiXoDatabaseFactory implements dagger.internal.Factory {

    public final Provider<Context> contextProvider;
    public final Provider<CeViewModelHolder> tariffConverterProvider;
    public final Provider<DetectorProbabilitiesConverter> detectorConverterProvider;

    public XiXoDatabaseFactory(Provider context, Provider tariffSelectionConverter, Provider probabilitiesConverter) {
        this.contextProvider = context;
        this.tariffConverterProvider = tariffSelectionConverter;
        this.detectorConverterProvider = probabilitiesConverter;
    }


	@Override
	public final Object get() {
        Context context = contextProvider.get();
        CeViewModelHolder tariffSelectionConverter = tariffConverterProvider.get();
        DetectorProbabilitiesConverter detectorProbabilitiesConverter = detectorConverterProvider.get();

        RoomDatabase.Builder<XiXoDatabase> builder = Room.databaseBuilder(context, XiXoDatabase.class, "xixo-db");
        // Room chains these when opening an older file: 1 to 2, 2 to 3, 3 to 4, 4 to 5, and 14 to
        // 15; opening from a version with no chained path to the current one throws.
        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_14_15);
        // Instances registered here are used by Room in place of converters it would otherwise
        // construct itself.
        builder.addTypeConverter(tariffSelectionConverter);
        builder.addTypeConverter(detectorProbabilitiesConverter);
        return builder.build();
    }
}
