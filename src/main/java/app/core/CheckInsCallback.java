package app.core;

import java.util.List;

/**
 * Forwards each check-in list to the consumer. checkIns must be non-null.
 */
final class CheckInsCallback implements CheckInListener {
   public final io1<List<CheckIn>> consumer;

   public CheckInsCallback(f48 consumer) {
      this.consumer = consumer;
   }

   @Override
   public final void onCheckIns(List<CheckIn> checkIns) {
      vi4.f(checkIns, "checkIns");
      this.consumer.q(checkIns);
   }
}
