/*
 * Deletes the given entities in one batch through the DAO's delete adapter, inside a single Room
 * transaction, and returns Unit. The transaction is marked successful only after handleMultiple
 * returns, so an exception rolls back every deletion.
 */
package app.core;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

class TransactionalInsertCallable implements Callable {
	
	public final ActivityRecognitionDaoImpl db;
	public final List entities;
	
	public TransactionalInsertCallable(ActivityRecognitionDaoImpl db, ArrayList list) {
		this.db = db;
		this.entities = list;
	}
	
	@Override
	public final Object call() {
		ActivityRecognitionDaoImpl impl = this.db;
		RoomDatabase roomDatabase = impl.database;
		roomDatabase.beginTransaction();
		try {
			List list = this.entities;
			impl.activityDeleteAdapter.handleMultiple(list);
			roomDatabase.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			roomDatabase.endTransaction();
		}
	}
}
