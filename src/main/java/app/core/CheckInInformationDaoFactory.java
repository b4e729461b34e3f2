/*
 * Dagger factory that supplies the CheckInInformationDao held by the XiXoDatabase. Each get call
 * asks the injected provider for the database, requires it to be non-null, and reads the DAO from
 * it. It then fails if that DAO is null, so code that receives the DAO by injection never gets
 * null.
 */
package app.core;

import javax.inject.Provider;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInInformationDaoFactory implements dagger.internal.Factory<CheckInInformationDao>
{
    public final Provider<XiXoDatabase> databaseProvider;
    
    public CheckInInformationDaoFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
    
    @Override
    public final CheckInInformationDao get() {
        final XiXoDatabase xiXoDatabase = this.databaseProvider.get();
        Intrinsics.checkNotNullParameter(xiXoDatabase, "xiXoDatabase");
        final CheckInInformationDao checkInInformationDao = xiXoDatabase.getCheckInInformationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(checkInInformationDao);
        return checkInInformationDao;
    }
}
