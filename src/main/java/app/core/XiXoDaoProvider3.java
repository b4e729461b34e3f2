/*
 * Dependency provider that fetches the database from its provider on every get() and returns that
 * database's intermediate station DAO.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class XiXoDaoProvider3 implements Provider {
  public final Provider<XiXoDatabase> databaseProvider;

  public XiXoDaoProvider3(Provider<XiXoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    XiXoDatabase database = databaseProvider.get();
    Intrinsics.checkNotNullParameter(database, "xiXoDatabase");
    StationDao dao = database.getIntermediateStationDao();
    // If the database returns a null DAO, this fails at once instead of handing null to
    // dependents.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
