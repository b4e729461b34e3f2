/*
 * Flow that, on each collect, pairs dataSource with the collector in a DataSourceFunction and
 * starts it undispatched in a LoadScope built from the caller's continuation and context. If the
 * block suspends, COROUTINE_SUSPENDED is passed back to the caller; any other result is reported
 * as Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class DataLoader implements Flow {
    public final Function3 dataSource;

    public DataLoader(DataSourceLambda dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DataSourceFunction block = new DataSourceFunction(this.dataSource, flowCollector, null);
        LoadScope scope = new LoadScope<>(continuation, continuation.getContext());
        Object objWithContext = UndispatchedKt.startUndispatchedOrReturn(scope, scope, block);
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
    }
}
