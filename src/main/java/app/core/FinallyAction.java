/*
 * A finally action that the kind selects. Kind 0 prunes stale devices from a ScanTracker and then
 * schedules its next refresh. Kind 1 closes the check-in-and-out service. Other kinds do nothing,
 * and a payload of the wrong type fails its cast.
 */
package app.core;

public final class FinallyAction implements io.reactivex.rxjava3.functions.Action {
   public final int kind;
   public final Object payload;

   public FinallyAction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            ScanTracker tracker = (ScanTracker) payload;
            // For example, a refresh interval of 10000 ms and a timeout of 2000 ms put the cutoff
            // 14000 ms before now.
            long cutoff = tracker.messageBroker.elapsedRealTime() - (tracker.getRefreshIntervalMillis() + 2 * tracker.getTimeoutMillis());
            synchronized (tracker.lock) {
               Object active = tracker.currentRequest.get();
               java.util.Iterator<java.util.Map.Entry> it = tracker.pendingRequests.entrySet().iterator();
               while (it.hasNext()) {
                  java.util.Map.Entry entry = it.next();
                  ScanTracker.TrackedDevice device = (ScanTracker.TrackedDevice) entry.getValue();
                  // The entry for the active request is kept even when empty or stale; removal
                  // goes through the iterator so the map is not changed behind the loop.
                  if (!entry.getKey().equals(active) && (device.samples.isEmpty() || device.getLatest().elapsedRealTime < cutoff)) {
                     it.remove();
                  }
               }
            }
            // The refresh is scheduled only after the lock has been released.
            tracker.scheduleRefresh();
            break;
         }
         case 1:
            ((CheckingOutState) payload).checkInAndOutService.close();
            break;
         default:
            break;
      }
   }
}
