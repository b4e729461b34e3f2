/*
 * An immutable record of one received iBeacon signal. It holds the beacon's UUID and major and
 * minor numbers, the signal strength, the device address, two time readings and a processing
 * offset. equals compares all eight fields. hashCode folds them in the same order with multiplier
 * 31, so equal events always hash alike.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class IBeaconEvent
{
  public final String uuid;
  public final int dataMajor;
  public final int dataMinor;
  public final long elapsedRealTime;
  public final Instant timestamp;
  public final long processingTimeOffset;
  public final int rssi;
  public final String deviceAddress;

  public IBeaconEvent(
      String uuid, int dataMajor, int dataMinor, long elapsedRealTime, Instant timestamp,
      long processingTimeOffset, int rssi, String deviceAddress)
  {
    // Only timestamp and deviceAddress are checked for null; uuid is stored as given.
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");

    this.uuid = uuid;
    this.dataMajor = dataMajor;
    this.dataMinor = dataMinor;
    this.elapsedRealTime = elapsedRealTime;
    this.timestamp = timestamp;
    this.processingTimeOffset = processingTimeOffset;
    this.rssi = rssi;
    this.deviceAddress = deviceAddress;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this==other)
    {
      return true;
    }
    if (!(other instanceof IBeaconEvent))
    {
      return false;
    }
    IBeaconEvent that = (IBeaconEvent) other;
    // areEqual treats two nulls as equal and otherwise uses equals, so the reference fields
    // compare by value.
    if (!Intrinsics.areEqual(uuid, that.uuid))
    {
      return false;
    }
    if (dataMajor!=that.dataMajor)
    {
      return false;
    }
    if (dataMinor!=that.dataMinor)
    {
      return false;
    }
    // Primitive fields are compared directly with !=, and the long fields compare all 64 bits.
    if (elapsedRealTime!=that.elapsedRealTime)
    {
      return false;
    }
    if (!Intrinsics.areEqual(timestamp, that.timestamp))
    {
      return false;
    }
    if (processingTimeOffset!=that.processingTimeOffset)
    {
      return false;
    }
    if (rssi!=that.rssi)
    {
      return false;
    }
    if (!Intrinsics.areEqual(deviceAddress, that.deviceAddress))
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // The running value starts as uuid's hash times 31. Each helper call then receives one field,
    // the running result and 31. Finally deviceAddress's hash is added without another multiply.
    int result = uuid.hashCode() * 31;
    result = TextInputHelper.hashInt(dataMajor, result, 31);
    result = TextInputHelper.hashInt(dataMinor, result, 31);
    result = CommonUtils.combineHash(elapsedRealTime, result, 31);
    result = TextUtils2.hashWithTime(timestamp, result, 31);
    result = CommonUtils.combineHash(processingTimeOffset, result, 31);
    result = TextInputHelper.hashInt(rssi, result, 31);
    return deviceAddress.hashCode() + result;
  }

  @Override
  public String toString()
  {
    //noinspection StringBufferReplaceableByString
    StringBuilder sb = new StringBuilder();
    // The output looks like IBeaconEvent(uuid=…, dataMajor=…, …, deviceAddress=…), with the fields
    // in declaration order.
    sb.append("IBeaconEvent(");
    sb.append("uuid=").append(uuid);
    sb.append(", dataMajor=").append(dataMajor);
    sb.append(", dataMinor=").append(dataMinor);
    sb.append(", elapsedRealTime=").append(elapsedRealTime);
    sb.append(", timestamp=").append(timestamp);
    sb.append(", processingTimeOffset=").append(processingTimeOffset);
    sb.append(", rssi=").append(rssi);
    sb.append(", deviceAddress=").append(deviceAddress);
    sb.append(')');
    return sb.toString();
  }
}
