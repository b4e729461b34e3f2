package app.core;

import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;

public final class XiXoEntityProvider implements e43
{
	public final cj7<XiXoDatabase> database;

	public XiXoEntityProvider(cj7<XiXoDatabase> database)
	{
		this.database = database;
	}

	/**
	 * Each call reads the database provider and returns that database's deviceDao, after j41.h
	 * runs on it.
	 */
	@Override
	public final Object get()
	{
		final XiXoDatabase db = database.get();
		ZoneRegistry.INSTANCE.getClass();
		vi4.f(db, "xiXoDatabase");
		final DeviceDao dao = db.deviceDao();
		j41.h(dao);
		return dao;
	}
}
