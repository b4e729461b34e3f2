/*
 * Binds a CreditInfo to an insert into the credit table; the insert aborts on a constraint
 * conflict.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

class CreditInsertionAdapter extends EntityInsertionAdapter {
	@Override
	public final String createQuery() {
		// nullif turns an id of 0 into NULL, letting SQLite assign the row id for new records.
		return "INSERT OR ABORT INTO `credit` (`id`,`product_identifier`,`name`,`description`,`credit_text`) VALUES (nullif(?, 0),?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement stmt, Object o) {
		CreditInfo ci = (CreditInfo) o;
		stmt.bindLong(1, ci.getId());
		// Only the product identifier is checked for null before binding.
		if (ci.getProductIdentifier() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, ci.getProductIdentifier());
		}

		stmt.bindString(3, ci.getName());
		stmt.bindString(4, ci.getDescription());
		stmt.bindString(5, ci.getCreditText());
	}

	public CreditInsertionAdapter(RoomDatabase database) {
		super(database);
	}
}
