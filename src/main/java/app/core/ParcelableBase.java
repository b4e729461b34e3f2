package app.core;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable timetable request: start (0), destination (1) and via (2) locations, the candidate
 * locations the server offered for each of them, search adjustments, the desired time and the
 * provider filter. Subclasses (TripsResponse, MultiScheduleResponse) hold the results.
 */
public abstract class ParcelableBase extends ContainerNode {
    public final LocationPoint[] locations = {LocationPoint.EMPTY, LocationPoint.EMPTY, LocationPoint.EMPTY};
    public final ArrayList<List<LocationPoint>> candidates = new ArrayList<>(3);
    public SearchAdjustments adjustments = new SearchAdjustments();
    public StopTime stopTime = new StopTime();
    public DomainList domainList = DomainList.EMPTY;

    public ParcelableBase() {
        for (int i = 0; i < 3; i++)
            candidates.add(new ArrayList<>());
    }

    /**
     * Reads the fields in the order writeToParcel writes them, after the id.
     */
    public ParcelableBase(Parcel parcel) {
        super(parcel);
        for (int i = 0; i < 3; i++) {
            LocationPoint point = parcel.readParcelable(LocationPoint.class.getClassLoader());
            locations[i] = point != null ? point : LocationPoint.EMPTY;
        }
        for (int i = 0; i < 3; i++)
            candidates.add(ParcelUtils.readParcelableList(parcel, LocationPoint.class.getClassLoader()));
        adjustments = parcel.readParcelable(SearchAdjustments.class.getClassLoader());
        stopTime = parcel.readParcelable(StopTime.class.getClassLoader());
        domainList = parcel.readParcelable(DomainList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        for (LocationPoint point : locations)
            parcel.writeParcelable(point, flags);
        for (List<LocationPoint> list : candidates)
            ParcelUtils.writeParcelableList(parcel, list, flags);
        parcel.writeParcelable(adjustments, flags);
        parcel.writeParcelable(stopTime, flags);
        parcel.writeParcelable(domainList, flags);
    }

    /**
     * A slot the planner's Gson read as null (LocationDeserializer gives null for EMPTY's type -1) is EMPTY.
     */
    @Override
    public LocationPoint getLocation(int i) {
        return locations[i] != null ? locations[i] : LocationPoint.EMPTY;
    }

    /**
     * A null location clears the slot; a new location drops the candidates offered for the old one.
     */
    @Override
    public void setLocation(LocationPoint locationPoint, int i) {
        locations[i] = locationPoint != null ? locationPoint : LocationPoint.EMPTY;
        candidates.get(i).clear();
    }

    @Override
    public List<LocationPoint> getLocations(int i) {
        return candidates.get(i);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public SearchAdjustments getSearchAdjustments() {
        return adjustments;
    }

    @Override
    public void setSearchAdjustments(SearchAdjustments searchAdjustments) {
        adjustments = searchAdjustments;
    }

    @Override
    public StopTime getStopTime() {
        return stopTime;
    }

    @Override
    public void setStopTime(StopTime stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public DomainList getDomainList() {
        return domainList;
    }

    @Override
    public void setDomainList(DomainList domainList) {
        this.domainList = domainList;
    }

    /**
     * Drops the candidates the server offered in the last search; a new search starts from the
     * chosen locations.
     */
    @Override
    public void prepare() {
        for (List<LocationPoint> list : candidates)
            list.clear();
    }

    /**
     * Empties the request: no locations and no candidates.
     */
    @Override
    public void release() {
        prepare();
        for (int i = 0; i < locations.length; i++)
            locations[i] = LocationPoint.EMPTY;
    }

    /**
     * Takes over the request part of another timetable: locations, adjustments, time and filter.
     */
    @Override
    public void copyFrom(ContainerNode other) {
        for (int i : DEFAULT_ORDER)
            setLocation(other.getLocation(i), i);
        adjustments = other.getSearchAdjustments();
        stopTime = other.getStopTime();
        domainList = other.getDomainList();
    }
}
