/*
 * Read-only container node that shows one chosen schedule of a MultiScheduleResponse by delegating
 * to that timetable. getTripResult, getType and getChildren all use the stored mScheduleIndex,
 * while location lookups pass their own argument through. Adding children, setting locations or
 * domain lists, and copying throw UnsupportedOperationException. Search adjustments and stop time
 * are written through to the timetable. Parceling writes the id, the timetable and the index in
 * that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ScheduleSelection extends ContainerNode {
	
	public static final Parcelable.Creator<ScheduleSelection> CREATOR =
            new Parcelable.Creator<ScheduleSelection>() {
		
		@Override
		public final ScheduleSelection createFromParcel(Parcel parcel) {
			return new ScheduleSelection(parcel);
		}
		
		@Override
		public final ScheduleSelection[] newArray(int size) {
			return new ScheduleSelection[size];
		}
	};
	private final MultiScheduleResponse mTimetable;
	private int mScheduleIndex;
	
	public ScheduleSelection(MultiScheduleResponse p_timetable, int p_scheduleIndex) {
		// getClass() only forces an early NullPointerException when the timetable is null.
		p_timetable.getClass();
		mTimetable = p_timetable;
		mScheduleIndex = p_scheduleIndex;
	}
	
	public ScheduleSelection(Parcel parcel) {
		// After the superclass part, the timetable and then the index must be read in the order
		// writeToParcel writes them.
		super(parcel);
		mTimetable = (MultiScheduleResponse)
				parcel.readParcelable(MultiScheduleResponse.class.getClassLoader());
		mScheduleIndex = parcel.readInt();
	}
	
	@Override
	public final void addChild(ContainerNode childNode, int i) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void release() {
		mTimetable.prepare();
	}
	
	@Override
	public final void prepare() {
		mTimetable.prepare();
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final ContainerNode getSegment(int index) {
		// Has no segments; returns null for any index.
		return null;
	}
	
	@Override
	public final TripResult getTripResult(int p_scheduleIndex) {
		// Always returns the selected schedule, whatever index is passed. getDomain and getTrips
		// use mScheduleIndex too.
		return this.mTimetable.getTripResult(this.mScheduleIndex);
	}
	
	@Override
	public final List<LocationPoint> getLocations(int p_scheduleIndex) {
		return mTimetable.getLocations(p_scheduleIndex);
	}
	
	@Override
	public final LocationPoint getLocation(int index) {
		return this.mTimetable.getLocation(index);
	}
	
	@Override
	public final int getType() {
		return this.mTimetable.getTripResult(this.mScheduleIndex).getDomain();
	}
	
	@Override
	public final DomainList getDomainList() {
		// Always the shared empty domain list; setDomainList cannot change it.
		return DomainList.EMPTY;
	}
	
	@Override
	public final SearchAdjustments getSearchAdjustments() {
		return this.mTimetable.getSearchAdjustments();
	}
	
	@Override
	public final StopTime getStopTime() {
		return this.mTimetable.getStopTime();
	}
	
	@Override
	public final List<Trip> getChildren() {
		return this.mTimetable.getTripResult(this.mScheduleIndex).getTrips();
	}
	
	@Override
	public final void setLocation(LocationPoint point, int position) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean isEditable() {
		return this.mTimetable.isEditable();
	}
	
	@Override
	public final void setDomainList(DomainList p_domainList) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void setSearchAdjustments(SearchAdjustments p_searchAdjustments) {
		// Writes through to the timetable rather than storing anything in this node.
		this.mTimetable.setSearchAdjustments(p_searchAdjustments);
	}
	
	@Override
	public final void setStopTime(StopTime p_stopTime) {
		this.mTimetable.setStopTime(p_stopTime);
	}
	
	@Override
	public final void copyFrom(ContainerNode containerNode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void writeToParcel(Parcel p_dest, int flags) {
		// id is written first here, ahead of the timetable and index that the Parcel constructor
		// reads.
		p_dest.writeInt(id);
		p_dest.writeParcelable(this.mTimetable, flags);
		p_dest.writeInt(this.mScheduleIndex);
	}
}
