/*
 * Dagger factory returning, on each get, the FieldDeviceDao of the XiXoDatabase supplied by its
 * provider.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class XiXoEntityProvider implements dagger.internal.Factory
{
	public final Provider<XiXoDatabase> database;

	public XiXoEntityProvider(Provider<XiXoDatabase> database)
	{
		this.database = database;
	}

	@Override
	public final Object get()
	{
		final XiXoDatabase db = database.get();
		ZoneRegistry.INSTANCE.getClass();
		Intrinsics.checkNotNullParameter(db, "xiXoDatabase");
		final FieldDeviceDao dao = db.getFieldDeviceDao();
		// A null DAO from the database throws here instead of entering the dependency graph.
		dagger.internal.Preconditions.checkNotNullFromProvides(dao);
		return dao;
	}
}
