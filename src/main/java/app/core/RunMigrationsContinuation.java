/*
 * Continuation that holds the state of a suspended runMigrations call. Across its suspension
 * points it keeps the result, the migrations and an iterator over them, and it re-enters
 * runMigrations when resumed.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;
import androidx.datastore.core.DataMigrationInitializer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.DataMigrationInitializer$Companion", f = "DataMigrationInitializer.kt", l = {42, 57}, m = "runMigrations")
public final class RunMigrationsContinuation<T> extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final DataMigrationInitializer.Companion initializer;
    public Iterator migrationIterator;
    public Serializable migrations;

    public RunMigrationsContinuation(DataMigrationInitializer.Companion dataMigrationInitializer, Continuation<? super RunMigrationsContinuation> continuation) {
        super((Continuation)continuation);
        this.initializer = dataMigrationInitializer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this as a resumption, so runMigrations reuses this object and
        // its saved state rather than starting afresh.
        this.labelBits |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call takes its working state from this
        // continuation's fields.
        return DataMigrationInitializer.Companion.runMigrations(this.initializer, null, null, this);
    }
}
