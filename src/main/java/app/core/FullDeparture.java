/*
 * A departure that adds an optional area and an optional expected time to the base departure data.
 * When an expected time is present the departure counts as delayed, and that time takes the place
 * of the scheduled one. Equality, hashing and parcelling all build on the superclass first and
 * then cover the two extra fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FullDeparture extends DepartureInfo
{

	public FullDeparture()
	{
		// All four values are null, so getDefaultMode returns Area.EMPTY and isDelayed is false.
		this(null, null, null, null);
	}

	public FullDeparture(final LocationPoint locationPoint, final Area area, final StopTime scheduledDatetime, final StopTime expectedDatetime)
	{
		super(locationPoint, scheduledDatetime);

		this.area = area;
		this.expectedDatetime = expectedDatetime;
	}

	@Override
	public final Area getDefaultMode()
	{
		return area == null ? Area.EMPTY : area;
	}

	@Override
	public final StopTime getScheduledDatetime()
	{
		// This method returns the expected time when one exists. Otherwise it falls back to the
		// superclass's scheduled-or-empty value, so callers never get the raw null.
		return isDelayed() ? expectedDatetime : getScheduledDatetimeOrEmpty();
	}

	@Override
	public final boolean isDelayed()
	{
		return expectedDatetime != null;
	}

	private Area area;
	private StopTime expectedDatetime;

	//
	// Parcelable Implementation
	//

	public static final Parcelable.Creator<FullDeparture> CREATOR = new Parcelable.Creator<>()
	{
		@Override
		public final FullDeparture createFromParcel(final Parcel source)
		{
			return new FullDeparture(source);
		}

		@Override
		public final FullDeparture[] newArray(final int size)
		{
			return new FullDeparture[size];
		}
	};

	/**
	 * Fields must be read in the order writeToParcel writes them: superclass data first, then
	 * area, then expectedDatetime.
	 */
	public FullDeparture(final Parcel parcel)
	{
		super(parcel);
		area             = parcel.readParcelable(Area.class.getClassLoader());
		expectedDatetime = parcel.readParcelable(StopTime.class.getClassLoader());
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (o == this) return true;
		if (!super.equals(o)) return false;

		final FullDeparture fullDeparture = (FullDeparture)o;

		if (!Intrinsics.areEqual(area, fullDeparture.area)) return false;
		if (!Intrinsics.areEqual(expectedDatetime, fullDeparture.expectedDatetime)) return false;

		return true;
	}

	@Override
	public final int hashCode()
	{
		// Null fields add 0, which agrees with equals treating two nulls as equal.
		var result = super.hashCode();
		result = 31 * result + (area == null ? 0 : area.hashCode());
		result = 31 * result + (expectedDatetime == null ? 0 : expectedDatetime.hashCode());
		return result;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags)
	{
		super.writeToParcel(dest, flags);

		dest.writeParcelable(area, flags);
		dest.writeParcelable(expectedDatetime, flags);
	}

	@Override
	public final int describeContents()
	{
		return 2;
	}
}
