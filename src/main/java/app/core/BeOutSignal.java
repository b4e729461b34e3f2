/*
 * Value object carrying an optional check-out instant. Equality, hashing and the text form depend
 * only on that instant, which may be null and then hashes as 0.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class BeOutSignal {
  public final Instant checkOutTime;

  public BeOutSignal(Instant instant) {
    this.checkOutTime = instant;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BeOutSignal)) {
      return false;
    } else {
      BeOutSignal otherSignal = (BeOutSignal)other;
      return Intrinsics.areEqual(this.checkOutTime, otherSignal.checkOutTime);
    }
  }

  public final int hashCode() {
    Instant time = this.checkOutTime;
    return time == null ? 0 : time.hashCode();
  }

  public final String toString() {
    return "BeOutSignal(checkOutTime=" + this.checkOutTime + ")";
  }
}
