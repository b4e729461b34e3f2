/*
 * A parcelable stop backed by a LocationPoint, from which most accessors derive their result: the
 * region as id, the title as subtitle, and the geo position as navigation host and map wrapper.
 * The initialized flag becomes true only after the point or parcel constructor has stored a
 * non-null point. The boolean-only constructor leaves it false, so every method that calls
 * ensureInitialized then throws IllegalStateException. The parcel layout is the base fields
 * written by super, followed by the point.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class StopPoint extends BaseStop implements PositionedItem {

	public LocationPoint point;

	/**
	 * This flag marks that point has been set. Being transient, it is skipped by Java
	 * serialization, and each constructor that stores a point sets it again.
	 */
	public transient boolean initialized;

	public StopPoint(final boolean inPlan, final boolean inFreeFlow) {
		super(inPlan, inFreeFlow);
	}

	public StopPoint(final LocationPoint point, final boolean inPlan, final boolean inFreeFlow) {
		super(inPlan, inFreeFlow);
		initialized = false;

		if(point == null)
			throw new NullPointerException();

		this.point = point;
		initialized = true;
	}

	// serialization
	public StopPoint(final Parcel source) {
		super(source);
		initialized = false;

		// The point is read after super has read the base fields, which mirrors the order in
		// writeToParcel.
		final LocationPoint readPoint = source.readParcelable(LocationPoint.class.getClassLoader());
		if(readPoint == null)
			throw new NullPointerException();

		point = readPoint;
		initialized = true;
	}

	@Override
	public final LocationPoint getPoint() {
		ensureInitialized();

		return point;
	}

	@Override
	public final GeoPoint getNavigationHost() {
		ensureInitialized();

		return point.getGeoPosition();
	}

	@Override
	public final void appendFields(final StringBuilder sb) {
		super.appendFields(sb);
		// No initialization check is made here, so a stop built without a point still prints,
		// showing point=null.
		sb.append(" point=").append(point);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int computeHashCode() {
		ensureInitialized();

		int hash = super.computeHashCode();

		// The base hash and the point's hash are combined with the usual multiplier of 31.
		hash = 31 * hash + point.hashCode();

		return hash;
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj == this)
			return true;

		if(!super.equals(obj))
			return false;

		final var other = (StopPoint)obj;

		if(initialized != other.initialized)
			return false;

		// Two uninitialized stops are equal once their base fields match, because neither has a
		// point to compare.
		if(!initialized)
			return true;

		// Intrinsics.areEqual is a null-tolerant equals check.
		if(!Intrinsics.areEqual(point, other.point))
			return false;

		return true;
	}

	@Override
	public final String getId() {
		ensureInitialized();

		return point.getRegion();
	}

	@Override
	public final MapPosition getWrapper() {
		ensureInitialized();

		return new ZoomLevel(point.getGeoPosition());
	}

	@Override
	public final String getSubtitle() {
		ensureInitialized();

		return point.getTitle();
	}

	@Override
	public void setListener(final PointIconLoader i) {
		ensureInitialized();

		i.fillFromPoint(point);
	}

	// visitor
	@Override
	public final AbstractTargetController getMapNode(final MapViewController v) {
		ensureInitialized();

		// The stop passes itself to the controller, which builds the map marker for it.
		return v.createMarker(this);
	}

	public final void ensureInitialized() {

		if(!initialized)
			throw new IllegalStateException();
	}

	public static final Parcelable.Creator<StopPoint> CREATOR = new Parcelable.Creator<StopPoint>() {
		@Override
		public StopPoint createFromParcel(final Parcel in) {
			return new StopPoint(in);
		}

		@Override
		public StopPoint[] newArray(final int size) {
			return new StopPoint[size];
		}
	};

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Writing is refused for an uninitialized stop, because the parcel constructor would throw
		// on the null point when reading it back.
		ensureInitialized();

		super.writeToParcel(dest, flags);
		dest.writeParcelable(point, flags);
	}
}
