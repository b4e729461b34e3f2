/*
 * Observer2 bound to TravelReadinessVerifyWorker, whose onChanged receives each worker and casts
 * it back to that type.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessVerifyWorker;

public final class TravelReadinessVerifyWorkerInjector implements Observer2<TravelReadinessVerifyWorker> {
   @Override
   public void onChanged(TravelReadinessVerifyWorker event) {
      TravelReadinessVerifyWorker worker = (TravelReadinessVerifyWorker) (Object) event;
      throw null;
   }
}
