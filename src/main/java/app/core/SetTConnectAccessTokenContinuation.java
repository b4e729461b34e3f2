/*
 * Coroutine body bound to a MobileShopSession that, when run, tells the session's logout callback
 * that logout has ended, if a callback is set. create builds a fresh instance for the same
 * session, invoke creates one and runs it at once with Unit, and invokeSuspend finishes without
 * suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.mticket.session.MobileShopSession$setTConnectAccessToken$1", f = "MobileShopSession.kt", l = {}, m = "invokeSuspend")
final class SetTConnectAccessTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MobileShopSession session;

    public SetTConnectAccessTokenContinuation(MobileShopSession mobileShopSession, Continuation<? super SetTConnectAccessTokenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.session = mobileShopSession;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetTConnectAccessTokenContinuation(this.session, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTConnectAccessTokenContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and the callback is not
        // reached.
        ResultKt.throwOnFailure(obj);
        SessionChangeListener logoutCallback = this.session.getLogoutCallback();
        // With no callback registered there is nothing to notify; the coroutine still completes
        // with Unit.
        if (logoutCallback != null) {
            logoutCallback.onLogoutEnd();
        }
        return Unit.INSTANCE;
    }
}
