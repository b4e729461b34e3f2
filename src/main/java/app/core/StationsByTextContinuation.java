/*
 * Resume point of the suspending searchStopsByName: when the awaited result arrives, it stores it,
 * flags a resume and calls searchStopsByName again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "PublicTransportServiceImpl.kt",
   l = {120},
   m = "getStationsByText",
   c = "de.rendavia.xixo.sdk.internal.transportation.PublicTransportServiceImpl"
)
final class StationsByTextContinuation extends ContinuationImpl {
   public Object result;
   // Records where to continue; the sign bit set in invokeSuspend marks a resume, leaving the
   // lower bits as the position.
   public int label;
   public final NearbyStopsFinder service;

   @SuppressWarnings({"unchecked", "rawtypes"})
   public StationsByTextContinuation(NearbyStopsFinder service, Continuation<? super StationsByTextContinuation> continuation) {
      super((Continuation) continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return NearbyStopsFinder.Companion.searchStopsByName(this.service, null, this);
   }
}
