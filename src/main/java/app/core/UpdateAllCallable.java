package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Inserts the given beout signal updates in one transaction.
 */
final class UpdateAllCallable implements Callable<Unit> {
    public final BeoutSignalUpdateDao dao;
    public final ArrayList updates;

    UpdateAllCallable(BeoutSignalUpdateDao dao, ArrayList updates) {
        this.dao = dao;
        this.updates = updates;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert((List<BeOutSignalUpdate>) this.updates);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
