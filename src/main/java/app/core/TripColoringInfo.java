/*
 * Value object holding two color attribute ids and an optional icon resource. equals, hashCode and
 * toString all use all three fields, so two instances match only when every field matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TripColoringInfo {
  public final int colorAttr;
  
  public final int onColorAttr;
  
  public final Integer iconRes;
  
  public TripColoringInfo(int colorAttr, int onColorAttr, Integer iconRes) {
    this.colorAttr = colorAttr;
    this.onColorAttr = onColorAttr;
    this.iconRes = iconRes;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof TripColoringInfo))
      return false; 
    TripColoringInfo other = (TripColoringInfo)object;
    if (this.colorAttr != other.colorAttr)
      return false; 
    if (this.onColorAttr != other.onColorAttr)
      return false; 
    // areEqual treats two null icons as equal, and null as unequal to any set icon.
    if (!Intrinsics.areEqual(this.iconRes, other.iconRes))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Example: colorAttr 1, onColorAttr 2 and a null icon give 1 * 31 = 31. Then (2 + 31) * 31 =
    // 1023, and adding 0 for the null icon leaves 1023.
    int result = Integer.hashCode(this.colorAttr) * 31;
    result = (Integer.hashCode(this.onColorAttr) + result) * 31;
    Integer num = this.iconRes;
    result += (num != null) ? num.hashCode() : 0;
    return result;
  }
  
  @Override
  public final String toString() {
    return "TripColoringInfo(colorAttr=" + this.colorAttr + ", onColorAttr=" + this.onColorAttr + ", iconRes=" + this.iconRes + ')';
  }
}
