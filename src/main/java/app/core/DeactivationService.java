/*
 * Deactivates the service facade as a suspending call, choosing the outcome from the ordinal of
 * the facade's current status. Only ordinal 0 waits: it hands a SafeContinuation, wrapped in a
 * DeactivationCallback, to the facade. It then returns the suspension marker until that
 * continuation is resumed. Ordinals 1 to 3 and 5 to 8 throw, while 4 and any other value return at
 * once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import de.rendavia.cibo.exception.DeactivationException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeactivationService {
    public final ServiceFacade xiXoService;
    public final CiboAuthService ciboAuthService;

    public DeactivationService(ServiceFacade serviceFacade, CiboAuthService ciboAuthService) {
        Intrinsics.checkNotNullParameter(serviceFacade, "xiXoService");
        Intrinsics.checkNotNullParameter(ciboAuthService, "ciboAuthService");
        this.xiXoService = serviceFacade;
        this.ciboAuthService = ciboAuthService;
    }

    public final Object deactivate(Continuation<? super Unit> continuation) {
        ServiceFacade serviceFacade = this.xiXoService;
        // The cases follow the status enum's declaration order, so reordering or inserting
        // constants changes which states throw.
        switch (serviceFacade.getStatus().ordinal()) {
            case 0:
                SafeContinuation f = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
                serviceFacade.setOptions(new DeactivationCallback(f, this));
                // getOrThrow returns COROUTINE_SUSPENDED if nothing has resumed the continuation
                // yet. Any result that is already present is replaced by Unit.
                Object result = f.getOrThrow();
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) {
                    result = Unit.INSTANCE;
                }
                if (result == coroutineSingletons) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
            case 3:
                throw new DeactivationException(DeactivationException.Reason.CheckedIn);
            case 4:
                return Unit.INSTANCE;
            case 5:
            case 6:
            case 7:
            case 8:
                throw new DeactivationException(DeactivationException.Reason.CiboBusy);
            default:
                return Unit.INSTANCE;
        }
    }
}
