/*
 * Builds the insert statement for top_seller and binds a TopSeller's nine fields to its
 * placeholders in column order.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TopSellerInsertionAdapter extends EntityInsertionAdapter {

    public TopSellerInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can pick the id; INSERT OR ABORT
        // makes the statement fail on a key conflict.
        return "INSERT OR ABORT INTO `top_seller` (`id`,`name`,`product_identifier`,`description`,`parameter`,`parameter_hash`,`weight`,`next_action_type`,`next_action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TopSeller topSeller = (TopSeller) obj;

        // Positions 1 to 9 must follow the column list in createQuery; moving one shifts the
        // values into the wrong columns.
        supportSQLiteStatement.bindLong(1, topSeller.getId());
        supportSQLiteStatement.bindString(2, topSeller.getName());
        supportSQLiteStatement.bindString(3, topSeller.getProductIdentifier());
        // description is the only field bound as SQL NULL when it is absent; every other string
        // goes through bindString.
        if (topSeller.getDescription() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, topSeller.getDescription());
        }

        supportSQLiteStatement.bindString(5, topSeller.getParameter());
        supportSQLiteStatement.bindString(6, topSeller.getParameterHash());
        supportSQLiteStatement.bindString(7, topSeller.getWeight());
        supportSQLiteStatement.bindString(8, topSeller.getNextActionType());
        supportSQLiteStatement.bindString(9, topSeller.getNextAction());
    }
}
