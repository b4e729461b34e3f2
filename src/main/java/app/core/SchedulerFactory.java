package app.core;

import app.core.d78;
import app.core.e43;
import app.core.pk4;
import app.core.ri;
import app.core.vi4;
import app.core.z68;

/**
 * Builds RxSchedulers from the io, computation and main-thread schedulers. A null main-thread
 * scheduler throws NullPointerException instead of yielding a partly filled holder.
 */
public final class SchedulerFactory implements e43 {

  @Override
  public final Object get() {
    SchedulerModule.INSTANCE.getClass();
    pk4 ioScheduler = d78.c_3;
    vi4.e(ioScheduler, "io(...)");
    z68 computationScheduler = d78.b_3;
    vi4.e(computationScheduler, "computation(...)");
    z68 mainThreadScheduler = ri.a;
    if (mainThreadScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return new RxSchedulers(ioScheduler, computationScheduler, mainThreadScheduler);
  }

  public static final class InstanceHolder {

    /**
     * One shared instance; get() keeps no state.
     */
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }
}
