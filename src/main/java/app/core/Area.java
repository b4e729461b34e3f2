/*
 * Holds an area's id, name, description and geographic point, and carries them through an Android
 * Parcel in one fixed order: id, name, description, then the point. The Parcel constructor reads
 * in the order writeToParcel writes, and CREATOR rebuilds instances from that layout. The shared
 * EMPTY instance marks "no area", which isPresent reports, while equals and hashCode compare all
 * four fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable, PresenceAware {
	private String areaId;
	private String name;
	private String description;
	private GeoPoint geoPosition;

	public Area() {
	}

	/**
	 * Reads must follow the write order exactly; swapping two string reads would silently put a
	 * value into the wrong field.
	 */
	public Area(Parcel in) {
		areaId = in.readString();
		name = in.readString();
		description = in.readString();
		geoPosition = (GeoPoint) in.readParcelable(GeoPoint.class.getClassLoader());
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(areaId);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeParcelable(geoPosition, flags);
	}

	public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {

		@Override
		public Area createFromParcel(final Parcel source) {
			// Always builds a plain Area, so EMPTY sent through a Parcel comes back with isPresent
			// true, though it still equals EMPTY because all its fields are null.
			return new Area(source);
		}

		@Override
		public Area[] newArray(final int size) {
			return new Area[size];
		}
	};
	public static final EmptyArea EMPTY = new EmptyArea();

	// Placeholder instance that stands for "no area".
	public static final class EmptyArea extends Area {
	}

	public final String getDescription() {
		// Turns a null description into an empty string for callers, while equals and hashCode
		// still see the raw null.
		return description == null ? "" : description;
	}

	@Override
	public boolean isPresent() {
		return !(this instanceof EmptyArea);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		if (obj == null) return false;
		// EmptyArea is an Area, so EMPTY equals any plain Area whose four fields are all null.
		if (!(obj instanceof Area)) return false;
		final Area other = (Area) obj;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(areaId, other.areaId)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(description, other.description)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(geoPosition, other.geoPosition)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0, so EMPTY hashes without error; equal objects give equal hashes
		// because both methods use the same four fields.
		result = prime * result + ((areaId == null) ? 0 : areaId.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((geoPosition == null) ? 0 : geoPosition.hashCode());
		return result;
	}
}
