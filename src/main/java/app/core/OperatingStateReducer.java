/*
 * Suspend lambda that folds each incoming DashboardIssue into the current DashboardData. invoke
 * builds a fresh instance per call, stores both arguments in it and runs invokeSuspend directly.
 * That body has no suspension points, so it returns the new state at once. Every event is first
 * forwarded to the service's operatingStateSource. Then the issues list is extended and the
 * history is rebuilt as one entry per issue type.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.monitoring.OperatingStateMonitoringServiceImpl$sharedFlow$2", f = "OperatingStateMonitoringServiceImpl.kt", l = {}, m = "invokeSuspend")
final class OperatingStateReducer extends SuspendLambda implements Function3 {
    public DashboardData currentState;
    public DashboardIssue event;
    public final OperatingStateMonitor2 service;

    public OperatingStateReducer(OperatingStateMonitor2 operatingStateMonitor2, Continuation<? super OperatingStateReducer> continuation) {
        super(3, continuation);
        this.service = operatingStateMonitor2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OperatingStateReducer operatingStateReducer = new OperatingStateReducer(this.service, (Continuation<? super OperatingStateReducer>) obj3);
        operatingStateReducer.currentState = (DashboardData) obj;
        operatingStateReducer.event = (DashboardIssue) obj2;
        return operatingStateReducer.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        StdlibFunctions.throwOnFailure(obj);
        DashboardData state = this.currentState;
        DashboardIssue issue = this.event;
        this.service.operatingStateSource.emit(issue);
        Intrinsics.checkNotNullParameter(issue, "event");
        // plus returns a new list, so state.issues itself is left unchanged; the result is wrapped
        // read-only.
        List<DashboardIssue> list = Collections.unmodifiableList(CollectionsKt.plus((Collection<? extends DashboardIssue>) state.issues, issue));
        Intrinsics.checkNotNullExpressionValue(list, "unmodifiableList(...)");
        DashboardData.Companion.getClass();
        // latest issue per source; a resolved issue clears its source
        EnumMap enumMap = new EnumMap(ProtectionCheckType.class);
        AbstractMap abstractMap = enumMap;
        // Later history entries overwrite earlier ones of the same type. For example, history [A
        // warning, B warning] plus a nominal A event leaves only B's warning.
        for (DashboardIssue previous : (Iterable<DashboardIssue>) state.history) {
            abstractMap.put(previous.type, previous);
        }
        if (issue.isNominal()) {
            abstractMap.remove(issue.type);
        } else {
            abstractMap.put(issue.type, issue);
        }
        // EnumMap iterates in ProtectionCheckType declaration order, so the values come out
        // ordered by type, not by arrival; values() is a view backed by the map.
        Collection<DashboardIssue> values2 = enumMap.values();
        Intrinsics.checkNotNullExpressionValue(values2, "<get-values>(...)");

        return new DashboardData(values2, list);
    }
}
