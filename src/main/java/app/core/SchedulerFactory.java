package app.core;

import app.core.d78;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import app.core.ri;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Builds RxSchedulers from the io, computation and main-thread schedulers. A null main-thread
 * scheduler throws NullPointerException instead of yielding a partly filled holder.
 */
public final class SchedulerFactory implements dagger.internal.Factory {

  @Override
  public final Object get() {
    SchedulerModule.INSTANCE.getClass();
    Scheduler ioScheduler = d78.c_3;
    Intrinsics.checkNotNullExpressionValue(ioScheduler, "io(...)");
    Scheduler computationScheduler = d78.b_3;
    Intrinsics.checkNotNullExpressionValue(computationScheduler, "computation(...)");
    Scheduler mainThreadScheduler = ri.a;
    if (mainThreadScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return new SchedulerBundle(ioScheduler, computationScheduler, mainThreadScheduler);
  }

  public static final class InstanceHolder {

    /**
     * One shared instance; get() keeps no state.
     */
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }
}
