/*
 * Decides when a check-in must be closed automatically. The deadline is the configured time of day
 * on the calendar day after check-in, in the configured time zone. checkBeOut cancels any job it
 * launched earlier and asks computeDetection for that deadline. If the time provider's current
 * time is already past it, a SCHEDULED_BE_OUT check-out is logged and sent to the listener at
 * once. Otherwise a ScheduledBeOutContinuation is launched in the injected scope and kept in job.
 */
package app.core;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BeOutDetector2 {
  public final Repository checkInRepository;
  
  public final AppConfig config;
  
  public final TimeProvider timeProvider;
  
  public final EventLogger eventLogger;
  
  public final CoroutineScope scope;
  
  /**
   * Last coroutine launched by checkBeOut. It stays null until the first call that finds the
   * deadline not yet reached.
   */
  public Job job;
  
  public static final int ZERO;
  
  static {
    ZERO = 0;
    new Companion();
  }
  
  public BeOutDetector2(Repository checkInRepository, AppConfig config, TimeProvider timeProvider, EventLogger eventLogger, CoroutineScope scope) {
    Intrinsics.checkNotNullParameter(checkInRepository, "checkInInformationRepository");
    Intrinsics.checkNotNullParameter(config, "config");
    Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
    Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.checkInRepository = checkInRepository;
    this.config = config;
    this.timeProvider = timeProvider;
    this.eventLogger = eventLogger;
    this.scope = scope;
  }
  
  /**
   * Synchronized so that cancelling the old job and storing the new one happen as one step when
   * calls race. Each call replaces any pending scheduled be-out instead of adding a second one.
   */
  public final synchronized void checkBeOut(EventListener2 g, Instant checkInTimestamp) {
    Intrinsics.checkNotNullParameter(checkInTimestamp, "checkInTimestamp");
    Job previousJob = this.job;
    if (previousJob != null) {
      previousJob.cancel(null);
    } 
    // The current time comes from the injected TimeProvider, not the system clock, so the decision
    // depends on whatever time that provider reports.
    DetectionResult detectionResult = computeDetection(this.timeProvider.now(), checkInTimestamp);
    if (detectionResult.exceededFinalBeOut) {
      LogLevel level = LogLevel.INFO;
      String domain = "FinalBeOut";
      this.eventLogger.log(level, domain, "Final be-out detected.");
      // The check-out is stamped with the computed deadline, not with the current time. A late
      // call therefore still reports the deadline instant.
      CheckOutParameters event = new CheckOutParameters(ActionName.SCHEDULED_BE_OUT, detectionResult.finalBeOutTimestamp, null);
      g.onEvent(event);
    } else {
      // The deadline is not reached yet. This includes the case where the current time equals the
      // deadline exactly, because isAfter is strict.
      ScheduledBeOutContinuation scheduledBeOut = new ScheduledBeOutContinuation(this, detectionResult.finalBeOutTimestamp, g);
      // The returned Job is stored so the next checkBeOut can cancel this pending run.
      this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> scheduledBeOut.execute(continuation));
    } 
  }
  
  /**
   * Worked example: check-in at 14:00 local time with the configured time of day 03:00 gives 03:00
   * local on the next day. A check-in at 01:00 also lands on 03:00 of the next day, not the same
   * day, because plusDays always runs first.
   */
  public final DetectionResult computeDetection(Instant currentTimestamp, Instant checkInTimestamp) {
    PreferenceSetting<String> preferenceSetting = BeOutConfig2.finalBeOutTimeZoneId;
    AppConfig config = this.config;
    // ZoneId.of and LocalTime.parse throw if the configured zone id or time-of-day string cannot
    // be parsed.
    Instant correctedBeOutTimestamp = checkInTimestamp.atZone(ZoneId.of(config.get(preferenceSetting))).plusDays(1L)
        .with(LocalTime.parse(config.get(BeOutConfig2.finalBeOutTimeOfDay))).toInstant();
    Intrinsics.checkNotNullExpressionValue(correctedBeOutTimestamp, "toInstant(...)");
    return new DetectionResult(currentTimestamp.isAfter(correctedBeOutTimestamp), correctedBeOutTimestamp);
  }
  
  public static final class Companion {}
  
  /**
   * Pairs the deadline with whether the given current time is strictly after it.
   */
  public static final class DetectionResult {
    public final boolean exceededFinalBeOut;
    
    public final Instant finalBeOutTimestamp;
    
    public DetectionResult(boolean exceededFinalBeOut, Instant finalBeOutTimestamp) {
      this.exceededFinalBeOut = exceededFinalBeOut;
      this.finalBeOutTimestamp = finalBeOutTimestamp;
    }
    
    @Override
    public final boolean equals(Object object) {
      if (this == object)
        return true; 
      if (!(object instanceof DetectionResult))
        return false; 
      DetectionResult other = (DetectionResult)object;
      if (this.exceededFinalBeOut != other.exceededFinalBeOut)
        return false; 
      if (!Intrinsics.areEqual(this.finalBeOutTimestamp, other.finalBeOutTimestamp))
        return false; 
      return true;
    }
    
    @Override
    public final int hashCode() {
      // Example: true with an Instant whose hashCode is h gives 1 * 31 + h. False gives 0 * 31 +
      // h, which is just h.
      int result = this.exceededFinalBeOut ? 1 : 0;
      result *= 31;
      return result + this.finalBeOutTimestamp.hashCode();
    }
    
    @Override
    public final String toString() {
      return "DetectionResult(exceededFinalBeOut=" + this.exceededFinalBeOut + ", finalBeOutTimestamp=" + this.finalBeOutTimestamp + ')';
    }
  }
}
