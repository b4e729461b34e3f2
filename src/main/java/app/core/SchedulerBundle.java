/*
 * Holds three RxJava schedulers in final fields, stored exactly as passed and without checks, so
 * they can be handed around as one value.
 */
package app.core;

import io.reactivex.rxjava3.core.Scheduler;

public class SchedulerBundle {
   public final Scheduler primaryScheduler;
   public final Scheduler secondaryScheduler;
   public final Scheduler tertiaryScheduler;

   public SchedulerBundle(Scheduler primaryScheduler, Scheduler secondaryScheduler, Scheduler tertiaryScheduler) {
      this.primaryScheduler = primaryScheduler;
      this.secondaryScheduler = secondaryScheduler;
      this.tertiaryScheduler = tertiaryScheduler;
   }
}
