package app.core;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;

public final class CreditRepository implements CategoryRepository {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<CreditInfo> insertionAdapter;
	public final SharedSQLiteStatement deleteAdapter;

	public CreditRepository(RoomDatabase database) {
		super();
		this.database = database;
		Intrinsics.checkNotNullParameter(database, "database");
		this.insertionAdapter = new CreditInsertionAdapter(database);
		this.deleteAdapter = new CreditDeleteAdapter(database);
	}

	@Override
	public final Object insertAll(ArrayList credits, Continuation continuation) {
		// The insert runs against this database and completes through the given continuation.
		return CoroutinesRoom.execute(this.database, true, new InsertCreditsCallable(this, credits), continuation);
	}

	@Override
	public final Object clear(Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public final Object call() {
				SharedSQLiteStatement stmt = deleteAdapter;
				SharedSQLiteStatement stmt2 = deleteAdapter;
				RoomDatabase db = database;
				// The statement must be released even if the delete throws, which is why it is
				// released in the outer finally.
				SupportSQLiteStatement stmt3 = stmt.acquire();

				Unit result;
				try {
					db.beginTransaction();

					try {
						stmt3.executeUpdateDelete();
						// If this line is not reached, endTransaction rolls the delete back.
						db.setTransactionSuccessful();
						result = Unit.INSTANCE;
					} finally {
						db.endTransaction();
					}
				} finally {
					stmt2.release(stmt3);
				}

				return result;
			}
		}, continuation);
	}

	@Override
	public final QueryFlow getAll() {
		// The query takes no arguments. The returned flow watches the "credit" table.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM credit", 0);
		String[] tables = {"credit"};
		ProductLoader2 callable = new ProductLoader2(this, query);
		return CoroutinesRoom.createFlow(this.database, false, tables, callable);
	}
}
