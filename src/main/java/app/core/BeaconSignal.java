/*
 * Immutable record of one beacon reading: a UUID split into two longs, major, minor, rssi and
 * timestamp. equals compares all six fields, and hashCode folds all six together, so equal signals
 * hash alike.
 */
package app.core;

public final class BeaconSignal {

	public final long timestamp;
	public final long uuidLow;
	public final long uuidHigh;

	public final int dataMajor;
	public final int dataMinor;

	public final int rssi;

	public BeaconSignal(int dataMajor, int dataMinor, int rssi, long timestamp, long uuidLow, long uuidHigh) {
		super();
		this.timestamp = timestamp;
		this.uuidLow = uuidLow;
		this.uuidHigh = uuidHigh;
		this.dataMajor = dataMajor;
		this.dataMinor = dataMinor;
		this.rssi = rssi;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BeaconSignal)) return false;

		BeaconSignal that = (BeaconSignal) o;

		if (timestamp != that.timestamp) return false;
		if (uuidLow != that.uuidLow) return false;
		if (uuidHigh != that.uuidHigh) return false;
		if (dataMajor != that.dataMajor) return false;
		if (dataMinor != that.dataMinor) return false;
		return rssi == that.rssi;
	}

	@Override
	public final int hashCode() {
		// Starts from the timestamp hash times 31. Each helper call then folds in one more field
		// with multiplier 31, and rssi's hash is added last without multiplying.
		int result = Long.hashCode(timestamp) * 31;
		result = CommonUtils.combineHash(uuidLow, result, 31);
		result = CommonUtils.combineHash(uuidHigh, result, 31);
		result = HashCombiner.mix(dataMajor, result, 31);
		result = HashCombiner.mix(dataMinor, result, 31);
		return Integer.hashCode(rssi) + result;
	}

	@Override
	public final String toString() {
		// The printed label is IBeaconSignal, and both UUID halves print as signed decimal longs.
		return new StringBuilder("IBeaconSignal(timestamp=").append(timestamp)
				.append(", uuidLow=").append(uuidLow)
				.append(", uuidHigh=").append(uuidHigh)
				.append(", dataMajor=").append(dataMajor)
				.append(", dataMinor=").append(dataMinor)
				.append(", rssi=").append(rssi).append(")").toString();
	}
}
