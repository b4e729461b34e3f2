/*
 * Immutable value that pairs a nearby transport station with a flag for manual station selection,
 * with equality, hashing and text built from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CiBoCheckInParameters {
  public final NamedItem nearbyTransportStation;

  public final boolean manualStationSelection;

  public CiBoCheckInParameters(NamedItem nearbyTransportStation, boolean manualStationSelection) {
    // The Kotlin check throws NullPointerException on a null station, which lets hashCode call the
    // station's hashCode without a guard.
    Intrinsics.checkNotNullParameter(nearbyTransportStation, "nearbyTransportStation");
    this.nearbyTransportStation = nearbyTransportStation;
    this.manualStationSelection = manualStationSelection;
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof CiBoCheckInParameters))
      return false;
    CiBoCheckInParameters oCiBoCheckInParameters = (CiBoCheckInParameters) obj;
    if (!(Intrinsics.areEqual(this.nearbyTransportStation, oCiBoCheckInParameters.nearbyTransportStation)))
      return false;
    return (this.manualStationSelection == oCiBoCheckInParameters.manualStationSelection);
  }

  public int hashCode() {
    int start = this.nearbyTransportStation.hashCode();
    // Example: a station hash of 10 with manual selection gives 10 * 31 + 1 = 311, and 310 without
    // it.
    return (start * 31) + (this.manualStationSelection ? 1 : 0);
  }

  public String toString() {
    return "CiBoCheckInParameters(nearbyTransportStation=" + this.nearbyTransportStation + ", manualStationSelection=" + this.manualStationSelection + ")";
  }
}
