/*
 * An RxJava Scheduler in which each worker runs on a newly created thread, taken from one named
 * thread factory shared by all instances.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;

public final class NewThreadScheduler extends Scheduler {
   /**
    * The priority comes from the rx3.newthread-priority system property, defaulting to 5, and is
    * clamped to 1..10, so 12 becomes 10 and 0 becomes 1.
    */
   public static final NamedThreadFactory2 THREAD_FACTORY = new NamedThreadFactory2("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue())), false);
   public final ThreadFactory threadFactory;

   public NewThreadScheduler() {
      this.threadFactory = THREAD_FACTORY;
   }

   @Override
   public final Scheduler.Worker createWorker() {
      return new NewThreadWorker(this.threadFactory);
   }
}
