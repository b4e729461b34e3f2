/*
 * Immutable value holding one recording's state: identifiers, timestamps, a signal value, an
 * optional check-out time and a detector map. equals, hashCode and toString cover all eight
 * fields, so instances with equal values behave alike as map keys or set members. Only recordingId
 * is checked for null at construction.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ClientBeOutState {
  public final String recordingId;
  public final long bootTime;
  public final long startTime;
  public final long lastUpdate;
  public final int signal;
  public final int lastSignalChange;
  /**
   * Null when no check-out time is set; equals treats null as an ordinary value, and hashCode
   * counts it as 0.
   */
  public final Long checkOutTime;
  public final Map<String, Double> detectors;

  public ClientBeOutState(String recordingId, long bootTime, long startTime, long lastUpdate, int signal, int lastSignalChange, Long checkOutTime, Map<String, Double> detectors) {
    Intrinsics.checkNotNullParameter(recordingId, "recordingId");
    this.recordingId = recordingId;
    this.bootTime = bootTime;
    this.startTime = startTime;
    this.lastUpdate = lastUpdate;
    this.signal = signal;
    this.lastSignalChange = lastSignalChange;
    this.checkOutTime = checkOutTime;
    this.detectors = detectors;
  }

  /**
   * Compares fields in declaration order and stops at the first difference. Intrinsics.areEqual
   * handles the reference fields, including null.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ClientBeOutState)) {
      return false;
    } else if (!Intrinsics.areEqual(this.recordingId, ((ClientBeOutState) other).recordingId)) {
      return false;
    } else if (this.bootTime != ((ClientBeOutState) other).bootTime) {
      return false;
    } else if (this.startTime != ((ClientBeOutState) other).startTime) {
      return false;
    } else if (this.lastUpdate != ((ClientBeOutState) other).lastUpdate) {
      return false;
    } else if (this.signal != ((ClientBeOutState) other).signal) {
      return false;
    } else if (this.lastSignalChange != ((ClientBeOutState) other).lastSignalChange) {
      return false;
    } else if (!Intrinsics.areEqual(this.checkOutTime, ((ClientBeOutState) other).checkOutTime)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.detectors, ((ClientBeOutState) other).detectors);
    }
  }

  @Override
  public int hashCode() {
    // Starts from recordingId's hash times 31, then passes the running result with multiplier 31
    // through a helper for each long and int field.
    int result = this.recordingId.hashCode() * 31;
    result = CommonUtils.combineHash(this.bootTime, result, 31);
    result = CommonUtils.combineHash(this.startTime, result, 31);
    result = CommonUtils.combineHash(this.lastUpdate, result, 31);
    result = HashCombiner.combine(this.signal, result, 31);
    result = HashCombiner.combine(this.lastSignalChange, result, 31);
    Long checkOutTime = this.checkOutTime;
    result = (result + (checkOutTime != null ? checkOutTime.hashCode() : 0)) * 31;
    // detectors is added last without a further multiply. This dereferences it, so hashing expects
    // a non-null map.
    return this.detectors.hashCode() + result;
  }

  @Override
  public String toString() {
    return "ClientBeOutState(recordingId="
      + this.recordingId
      + ", bootTime="
      + this.bootTime
      + ", startTime="
      + this.startTime
      + ", lastUpdate="
      + this.lastUpdate
      + ", signal="
      + this.signal
      + ", lastSignalChange="
      + this.lastSignalChange
      + ", checkOutTime="
      + this.checkOutTime
      + ", detectors="
      + this.detectors
      + ")";
  }
}
