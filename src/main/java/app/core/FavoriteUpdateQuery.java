/*
 * Supplies the shared SQL that rewrites a favorite's name, product identifier, summary and
 * next-action fields by id; product_ref and product_path stay unchanged.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavoriteUpdateQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE favorite SET name = ?, product_identifier = ?, favorite_field_summary = ?, next_action_type = ?, next_action = ? WHERE id = ?";
    }

    public FavoriteUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
