/*
 * Dagger factory that bundles the RxJava io and computation schedulers with the Android
 * main-thread scheduler. Each get() builds a new SchedulerBundle, while InstanceHolder keeps one
 * shared factory.
 */
package app.core;

import dagger.internal.Factory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulerFactory implements dagger.internal.Factory {

  @Override
  public final Object get() {
    Scheduler ioScheduler = Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(ioScheduler, "io(...)");
    Scheduler computationScheduler = Schedulers.computation();
    Intrinsics.checkNotNullExpressionValue(computationScheduler, "computation(...)");
    Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
    // The main-thread scheduler is checked by hand, so a null fails fast with NullPointerException
    // before any bundle is built.
    if (mainThreadScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return new SchedulerBundle(ioScheduler, computationScheduler, mainThreadScheduler);
  }

  public static final class InstanceHolder {

    public static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }
}
