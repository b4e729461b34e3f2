/*
 * Forwards a purge by key and time to the DAO as a suspend call, and adds pedometer data by
 * launching a coroutine in the held scope. load passes the caller's continuation on. It returns
 * the DAO's suspension marker unchanged, so the caller suspends, or Unit once the DAO has
 * finished. addPedometerData returns at once, and the DAO call happens later in the launched
 * coroutine.
 */
package app.core;

import java.time.Instant;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class PedometerRepository implements DataSource4 {
  public final CoroutineScopeHolder coroutineScope;
  public final TicketRepository5 dao;

  public PedometerRepository(CoroutineScopeHolder coroutineScope, TicketRepository5 dao) {
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    Intrinsics.checkNotNullParameter(dao, "dao");
    this.coroutineScope = coroutineScope;
    this.dao = dao;
  }

  @Override
  public final Object load(String s, Instant instant, Continuation<? super Unit> io) {
    Object o = this.dao.purgeBefore(s, instant, io);
    if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return o;
    }
    return Unit.INSTANCE;
  }

  public final void addPedometerData(PedometerData c) {

    // Local suspend lambda that captures c; both create and invokeSuspend read the captured value.
    @DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.persistence.repository.pedometer.PedometerDataRepository$addPedometerData$1", f = "PedometerDataRepository.kt", l = {}, m = "invokeSuspend")
    final class AddPedometerDataAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

      public AddPedometerDataAction(PedometerData pedometerData, Continuation<? super AddPedometerDataAction> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Continuation<Unit> create(Object obj, Continuation<?> io) {
        return (Continuation) new AddPedometerDataAction(c, (Continuation) io);
      }

      @Override
      public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and starts it with Unit as the first resumed
        // value.
        return ((AddPedometerDataAction) (Object) create((CoroutineScopeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        CoroutineSingletons vp = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before the DAO is called.
        ResultKt.throwOnFailure(obj);
        PedometerRepository.this.dao.notifyChanged(c);
        return Unit.INSTANCE;
      }
    }
    AddPedometerDataAction action = new AddPedometerDataAction(c, null);
    // Launched with no extra context and default start, so it is scheduled on the scope's
    // dispatcher right away.
    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
  }
}
