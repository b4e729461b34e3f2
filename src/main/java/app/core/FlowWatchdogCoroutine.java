package app.core;

import de.rendavia.xixo.sdk.internal.common.WatchdogResult;

@z42(c = "de.rendavia.xixo.sdk.internal.common.FlowWatchdogKt$watchdog$1", f = "FlowWatchdog.kt", l = {}, m = "invokeSuspend")
final class FlowWatchdogCoroutine extends m89 implements dn3 {
    public FlowWatchdogCoroutine() {
        super(0, null);
        throw null;
    }

    public FlowWatchdogCoroutine(int arity, io1 completion) {
        super(arity, completion);
    }

    // The value is ignored; each call builds a fresh instance with arity 2 bound to completion.
    @Override
    public final io1<rba> h(Object value, io1<?> completion) {
        return (io1<rba>) (io1) new FlowWatchdogCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlowWatchdogCoroutine) (Object) h((WatchdogResult) value, (io1) continuation)).n(rba.a);
    }

    // Does no work beyond passing obj to mp0.H0 and always returns rba.a.
    @Override
    public final Object n(Object obj) {
        vp1 coroutineSingletons = vp1.COROUTINE_SUSPENDED;
        mp0.H0(obj);
        return rba.a;
    }
}
