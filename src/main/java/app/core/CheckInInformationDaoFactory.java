package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInInformationDaoFactory implements InstanceFactory
{
    public final InstanceProvider<XiXoDatabase> databaseProvider;
    
    public CheckInInformationDaoFactory(final InstanceProvider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
    
    @Override
    public final Object get() {
        // The database is fetched from the provider on every get().
        final XiXoDatabase xiXoDatabase = this.databaseProvider.get();
        Intrinsics.checkNotNullParameter(xiXoDatabase, "xiXoDatabase");
        final CheckInInformationDao checkInInformationDao = xiXoDatabase.getCheckInInformationDao();
        // A null DAO is caught here, at the point where it is provided.
        ProvisionChecks.checkNotNullFromProvides(checkInInformationDao);
        return checkInInformationDao;
    }
}
