package app.core;

import java.util.concurrent.Callable;
import kotlin.Unit;

class InsertCallable implements Callable {
    public final TariffSelection2 entity;
    public final TariffSelectionDaoImpl dao;

    public InsertCallable(TariffSelectionDaoImpl tariffSelectionDaoImpl, TariffSelection2 tariffSelection) {
        this.dao = tariffSelectionDaoImpl;
        this.entity = tariffSelection;
    }

    /**
     * The insert runs in a transaction. endTransaction in finally rolls back if insert throws,
     * because the transaction was never marked successful.
     */
    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfTariffSelection.insert(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
