/*
 * Hands check-ins from a listener callback to a waiting coroutine: onCheckIns resumes the stored
 * continuation with the list as its successful result.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class CheckInsCallback implements CheckInListener {
   public final kotlin.coroutines.Continuation<List<CheckIn>> consumer;

   public CheckInsCallback(f48 consumer) {
      this.consumer = consumer;
   }

   @Override
   public final void onCheckIns(List<CheckIn> checkIns) {
      Intrinsics.checkNotNullParameter(checkIns, "checkIns");
      this.consumer.resumeWith(checkIns);
   }
}
