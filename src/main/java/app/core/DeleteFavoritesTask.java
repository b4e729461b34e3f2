package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Deletes favorite rows whose product identifier is not in the given list. Rows whose next action
 * type is PRODUCT_EXTERNAL_CREATE_FAVORITE or NULL are kept.
 */
class DeleteFavoritesTask implements Callable {
    public final FavoriteDao database;
    public final List<String> productIdentifiers;

    public DeleteFavoritesTask(FavoriteDao database, ArrayList productIdentifiers) {
        this.database = database;
        this.productIdentifiers = productIdentifiers;
    }

    @Override
    public final Object call() {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM favorite WHERE product_identifier NOT IN (");
        List<String> list = this.productIdentifiers;
        // Adds one placeholder per identifier. Values are bound from index 1 in list order, so
        // three identifiers use indexes 1 to 3 and the kept action type index 4.
        StringUtil.appendPlaceholders(sb, list.size());
        String sql = sb.append(") AND next_action_type != ?").toString();
        FavoriteDao databaseHolder = this.database;
        SupportSQLiteStatement statement = databaseHolder.database.compileStatement(sql);
        int i = 1;
        for (String str : list) {
            statement.bindString(i, str);
            i++;
        }
        statement.bindString(i, "PRODUCT_EXTERNAL_CREATE_FAVORITE");
        RoomDatabase db = databaseHolder.database;
        // The statement runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
        // is reached only if execution does not throw, and endTransaction() runs in every case.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
