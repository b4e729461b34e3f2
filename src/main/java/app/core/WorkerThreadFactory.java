/*
 * Thread factory that names each thread with a prefix chosen by the daemon flag plus a per-factory
 * counter, for example "WM.task-1" and then "WM.task-2". In this code the flag only picks the
 * prefix.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCounter = new AtomicInteger(0);
   public final boolean daemon;

   public WorkerThreadFactory(boolean daemon) {
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String prefix = this.daemon ? "WM.task-" : "androidx.work-";
      return new Thread(runnable, MiscHelpers.newBuilder(prefix).append(this.threadCounter.incrementAndGet()).toString());
   }
}
