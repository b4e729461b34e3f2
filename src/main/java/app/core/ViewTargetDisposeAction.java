/*
 * Suspend lambda that detaches the manager's current ViewTargetRequestDelegate in one step without
 * suspending. create and invoke build a fresh instance with the same manager and run invokeSuspend
 * with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

import coil.request.ViewTargetRequestDelegate;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="coil.request.ViewTargetRequestManager$dispose$1", f="ViewTargetRequestManager.kt", l={}, m="invokeSuspend")
public final class ViewTargetDisposeAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ama manager;

    public ViewTargetDisposeAction(ama manager, kotlin.coroutines.Continuation<? super ViewTargetDisposeAction> ctrl) {
        super(2, (kotlin.coroutines.Continuation) ctrl);
        this.manager = manager;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> ctrl) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ViewTargetDisposeAction(manager, (kotlin.coroutines.Continuation) ctrl);
    }

    @Override
    public final Object invoke(Object controller, Object ctrl) {
        return ((ViewTargetDisposeAction) (Object) create(controller, (kotlin.coroutines.Continuation) ctrl)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object context) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(context);
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.manager.c;
        // With a delegate present, it calls h(null) on its e, passes its c to d.c when c is an
        // h75, and then passes the delegate itself to d.c, in that order.
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.e.h(null);
            xla xlaVar = viewTargetRequestDelegate.c;
            if (xlaVar instanceof h75) {
                viewTargetRequestDelegate.d.c((h75) xlaVar);
            }
            viewTargetRequestDelegate.d.c(viewTargetRequestDelegate);
        }
        // Cleared on every run, including when it was already null.
        this.manager.c = null;
        return Unit.INSTANCE;
    }
}
