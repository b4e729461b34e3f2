/*
 * Coroutine lambda that takes a Boolean saying whether all location providers are available and
 * logs a debug line to match. create copies that Boolean into a new instance, invoke chains create
 * with invokeSuspend, and invokeSuspend logs and finishes without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/* compiled from: LocationManagerObserver */
@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.monitoring.services.LocationManagerObserver$observeProviderAvailability$4", f = "LocationManagerObserver.kt", l = {}, m = "invokeSuspend")
final class ProviderStateStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    // create sets this from the lambda argument before invokeSuspend reads it.
    public boolean allAvailable;

    // This constructor always throws; working instances come from the (int, Continuation)
    // constructor that create uses.
    public ProviderStateStarter() {
        super(0, null);
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProviderStateStarter starter = new ProviderStateStarter(2, continuation);
        starter.allAvailable = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) starter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderStateStarter) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        Timber.Forest.d((this.allAvailable ? "All" : "Not all") + " location providers are available.");
        return Unit.INSTANCE;
    }

    public ProviderStateStarter(int i, Continuation continuation) {
        super(i, continuation);
    }
}
