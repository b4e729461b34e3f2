/*
 * Room data access for the credit table: insertAll writes a batch, clear deletes every row, and
 * getAll exposes the table as a flow. Both write methods run through CoroutinesRoom.execute with
 * the transaction flag set, and each wraps its statement in an explicit begin, mark-successful,
 * end sequence, so a failure ends the transaction without committing.
 */
package app.core;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class CreditRepository implements CategoryRepository {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<CreditInfo> insertionAdapter;
	public final SharedSQLiteStatement deleteAdapter;

	public CreditRepository(RoomDatabase database) {
		super();
		this.database = database;
		Intrinsics.checkNotNullParameter(database, "database");
		// Both adapters are built once per repository and share its database.
		this.insertionAdapter = new CreditInsertionAdapter(database);
		this.deleteAdapter = new CreditDeleteAdapter(database);
	}

	@Override
	public final Object insertAll(ArrayList credits, Continuation continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public final Object call() {
				database.beginTransaction();
				try {
					insertionAdapter.insertAll(credits);
					// Success is marked only after every row is inserted, so an exception from any
					// row ends the transaction uncommitted and no partial batch remains.
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public final Object clear(Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable() {
			@Override
			public final Object call() {
				SharedSQLiteStatement stmt = deleteAdapter;
				SharedSQLiteStatement stmt2 = deleteAdapter;
				RoomDatabase db = database;
				// The shared statement is acquired outside the transaction and released in the
				// outer finally, so it returns to the adapter even when the delete or the commit
				// throws.
				SupportSQLiteStatement stmt3 = stmt.acquire();

				Unit result;
				try {
					db.beginTransaction();

					try {
						stmt3.executeUpdateDelete();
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
	public final Flow<List<CreditInfo>> getAll() {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM credit", 0);
		String[] tables = {"credit"};
		Callable<List<CreditInfo>> callable = new Callable<List<CreditInfo>>() {
			@Override
			public final List<CreditInfo> call() {
				// Runs on each emission; the flow re-queries whenever Room reports that the credit
				// table changed.
				Cursor cursor = DBUtil.query(database, query, false);
				try {
					// Column indexes are looked up by name once per run, and the list is presized
					// to the cursor's row count.
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
					int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
					int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
					int creditTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credit_text");
					List<CreditInfo> list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						list.add(new CreditInfo(cursor.getLong(idIndex), cursor.isNull(productIdentifierIndex) ? null : cursor.getString(productIdentifierIndex), cursor.getString(nameIndex), cursor.getString(descriptionIndex), cursor.getString(creditTextIndex)));
					}
					return list;
				} finally {
					cursor.close();
				}
			}

			@Override
			protected final void finalize() {
				// The acquired query is released only when this callable is finalized, because the
				// flow may run it many times.
				query.release();
			}
		};
		return CoroutinesRoom.createFlow(this.database, false, tables, callable);
	}
}
