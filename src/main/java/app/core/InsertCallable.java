/*
 * Inserts one tariff selection record through the DAO's insertion adapter inside a database
 * transaction and returns Unit, so the insert can run as a Callable.
 */
package app.core;

import java.util.concurrent.Callable;
import kotlin.Unit;

class InsertCallable implements Callable {
    public final TariffSelectionRecord entity;
    public final TariffSelectionDaoImpl dao;

    public InsertCallable(TariffSelectionDaoImpl tariffSelectionDaoImpl, TariffSelectionRecord tariffSelection) {
        this.dao = tariffSelectionDaoImpl;
        this.entity = tariffSelection;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            // Reached only if insert returned normally. endTransaction in finally then commits, or
            // rolls back when insert threw.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
