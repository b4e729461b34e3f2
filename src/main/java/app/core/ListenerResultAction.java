/*
 * Coroutine body in state-machine form. invoke builds a fresh copy through create and runs
 * invokeSuspend. invokeSuspend starts a JourneyDetailMapSetup for the held fragment and map and
 * waits on its setup call. The label field records how far it got, so a resumed call goes straight
 * to the end.
 */
package app.core;

import com.google.android.gms.maps.GoogleMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets up the journey map of the fragment once its GoogleMap is ready.
 */
public final class ListenerResultAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before setup starts and 1 once setup has been called and may have suspended;
     * any other value throws IllegalStateException.
     */
    public int label;
    public final JourneyDetailFragment fragment;
    public final GoogleMap map;

    public ListenerResultAction(JourneyDetailFragment fragment, GoogleMap map, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, so label progress is never shared between invocations;
        // the value argument is not used.
        return new ListenerResultAction(this.fragment, this.map, continuation);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ((ListenerResultAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling setup so that, if setup suspends, the resumed call enters
                // case 1 instead of running setup a second time.
                this.label = 1;
                if (new JourneyDetailMapSetup(this.fragment, this.map).setup(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure from setup is rethrown here; otherwise the coroutine
                // finishes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
