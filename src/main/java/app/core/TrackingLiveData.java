/*
 * LiveData tied to a Room database. It holds a query callable, an observer for the given tables,
 * atomic flags for a pending computation, a running computation and registration, and refresh and
 * invalidation runnables built over this instance. g() adds the instance to the container's set
 * and posts the refresh runnable to the database's transaction executor. h() takes the instance
 * out of that set.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"RestrictedApi"})
public final class TrackingLiveData<T> extends LiveData<T> {
    public final Callable<T> computeFunction;
    public final RoomDatabase database;
    public final RefreshRunnable refreshRunnable;
    public final ObserverContainer container;
    public final boolean inTransaction;
    public final InvalidationRunnable invalidationRunnable;
    public final AtomicBoolean needsComputation;
    public final AtomicBoolean computing;
    public final TableObserver observer;
    public final AtomicBoolean registered;

    public TrackingLiveData(RoomDatabase database, ObserverContainer container, Callable computeFunction, String[] tableNames) {
        super();
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.container = container;
        // Always true here, which makes g() use the transaction executor.
        this.inTransaction = true;
        this.computeFunction = computeFunction;
        // The table observer is handed this instance so that changes to the watched tables can
        // reach it.
        this.observer = new TableObserver(tableNames, (TrackingLiveData<Object>) this);
        // Starts true so the first refresh computes a value; the computing and registered flags
        // start false.
        this.needsComputation = new AtomicBoolean(true);
        this.computing = new AtomicBoolean(false);
        this.registered = new AtomicBoolean(false);
        this.refreshRunnable = new RefreshRunnable(6, this);
        this.invalidationRunnable = new InvalidationRunnable(10, this);
    }

    @Override
    public final void g() {
        ((Set) this.container.liveDataSet).add(this);
        Executor executor;
        if (this.inTransaction) {
            executor = this.database.internalTransactionExecutor;
            if (executor == null) {
                Intrinsics.l("internalTransactionExecutor");
                throw null;
            }
        } else {
            executor = this.database.i();
        }
        // The refresh runs on the chosen executor, not on the thread that called g().
        executor.execute(this.refreshRunnable);
    }

    // Removes only this instance from the container's set, undoing the add in g(); nothing here
    // touches the table observer or the flags.
    @Override
    public final void h() {
        ((Set) this.container.liveDataSet).remove(this);
    }
}
