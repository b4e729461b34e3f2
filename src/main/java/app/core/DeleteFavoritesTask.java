package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Deletes favorite rows whose product identifier is not in the given list.
 */
class DeleteFavoritesTask implements Callable {
    public final DatabaseHolder database;
    public final List<String> productIdentifiers;

    public DeleteFavoritesTask(DatabaseHolder database, ArrayList productIdentifiers) {
        this.database = database;
        this.productIdentifiers = productIdentifiers;
    }

    @Override
    public final Object call() {
        StringBuilder sb = StringBuilders.c("DELETE FROM favorite WHERE product_identifier NOT IN (");
        List<String> list = this.productIdentifiers;
        // Adds one placeholder per identifier. Values are bound from index 1 in list order, so
        // three identifiers use indexes 1 to 3.
        StringUtilsKt.appendPlaceholders(list.size(), sb);
        String sql = sb.append(") AND next_action_type != NULL").toString();
        DatabaseHolder databaseHolder = this.database;
        SupportStatement statement = databaseHolder.database.d(sql);
        int i = 1;
        for (String str : list) {
            statement.r(i, str);
            i++;
        }
        AppDatabase2 db = databaseHolder.database;
        // The statement runs between db.c() and db.l(). db.q() is reached only if execution does
        // not throw, and db.l() runs in every case.
        db.c();
        try {
            statement.t();
            db.q();
            return Unit.INSTANCE;
        } finally {
            db.l();
        }
    }
}
