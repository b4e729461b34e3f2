/*
 * Supplies the INSERT statement for favorites and binds an entity's eight fields to its
 * placeholders in column order. The id goes through nullif(?, 0), so an id of 0 is inserted as
 * NULL. Because of OR ABORT, inserting a row whose key already exists fails instead of replacing
 * that row.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FavoriteInsertAdapter extends EntityInsertionAdapter<BaseFavoriteEntity> {
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `favorite` (`id`,`name`,`product_identifier`,`product_ref`,`product_path`,`favorite_field_summary`,`next_action_type`,`next_action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BaseFavoriteEntity entity) {

        statement.bindLong(1, entity.id);
        // Name and product identifier are bound as strings with no null check. Each of the five
        // later fields is bound as SQL NULL when it is null.
        statement.bindString(2, entity.favoriteName);
        statement.bindString(3, entity.productIdentifier);

        String productRef = entity.productRef;
        if (productRef == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, productRef);
        }

        String productPath = entity.productPath;
        if (productPath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, productPath);
        }

        String favoriteFieldSummary = entity.favoriteFieldSummary;
        if (favoriteFieldSummary == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, favoriteFieldSummary);
        }

        String nextActionType = entity.nextActionType;
        if (nextActionType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, nextActionType);
        }

        String nextAction = entity.nextAction;
        if (nextAction == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, nextAction);
        }
    }

    public FavoriteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
