/*
 * Parcelable route search state: an optional location point, a desired time, search adjustments
 * and three lists of station events and points. The default constructor leaves only point and
 * responseId null. getPoint and getAdjustments substitute LocationPoint.EMPTY or a new
 * SearchAdjustments for null. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class RouteResponse implements Parcelable {

  private SearchAdjustments adjustments;
  private String responseId;
  private StopTime desiredDatetime;
  private LocationPoint point;
  private List<TripState> stationEvents;
  private List<LocationPoint> verifiedPoints;
  private List<LocationPoint> nearbyPoints;

  public static final Parcelable.Creator<RouteResponse> CREATOR =
      new Parcelable.Creator<RouteResponse>() {
        @Override
        public RouteResponse createFromParcel(final Parcel in) {
          return new RouteResponse(in);
        }

        @Override
        public RouteResponse[] newArray(final int size) {
          return new RouteResponse[size];
        }
      };

  public RouteResponse() {
    super();
    desiredDatetime = new StopTime();
    point = null;
    responseId = null;
    adjustments = new SearchAdjustments();
    stationEvents = new ArrayList<TripState>();
    verifiedPoints = new ArrayList<LocationPoint>();
    nearbyPoints = new ArrayList<LocationPoint>();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final LocationPoint getPoint() {
    // Callers never get null: a missing point reads as LocationPoint.EMPTY.
    return point == null ? LocationPoint.EMPTY : point;
  }

  public final void clearAll() {
    stationEvents.clear();
    verifiedPoints.clear();
    nearbyPoints.clear();
  }

  public final SearchAdjustments getAdjustments() {
    // Recreates the adjustments lazily, so callers see a non-null value even after
    // setAdjustments(null) or after unparcelling a null.
    if (adjustments == null) adjustments = new SearchAdjustments();
    return adjustments;
  }

  public final StopTime getDesiredDatetime() {
    return desiredDatetime;
  }

  public final List<TripState> getStationEvents() {
    return ListUtils2.orEmpty(stationEvents);
  }

  public final List<LocationPoint> getVerifiedPoints() {
    // Returns the stored list itself, so changes made by callers change this response.
    return verifiedPoints;
  }

  public final boolean hasNamedPoint() {
    // Requires point to be a TransitRoute, so a null point is ruled out by instanceof. It must
    // also have a non-empty name or a point id.
    return point instanceof TransitRoute
        && (point.getNameOrEmpty().length() > 0 || point.hasPointId());
  }

  public final void setAdjustments(final SearchAdjustments value) {
    adjustments = value;
  }

  public RouteResponse(final Parcel in) {
    super();
    responseId = in.readString();
    point = in.readParcelable(LocationPoint.class.getClassLoader());
    // writeParcelable accepts null, so after unparcelling desiredDatetime can be null even though
    // the default constructor sets it.
    desiredDatetime = in.readParcelable(StopTime.class.getClassLoader());
    adjustments = in.readParcelable(SearchAdjustments.class.getClassLoader());
    stationEvents = ParcelUtils.readParcelableList(in, TripState.class.getClassLoader());
    verifiedPoints = ParcelUtils.readParcelableList(in, LocationPoint.class.getClassLoader());
    nearbyPoints = ParcelUtils.readParcelableList(in, LocationPoint.class.getClassLoader());
  }

  public final void setDesiredDatetime(final StopTime value) {
    desiredDatetime = value;
  }

  public final void setPoint(final LocationPoint value) {
    point = value;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(responseId);
    dest.writeParcelable(point, flags);
    dest.writeParcelable(desiredDatetime, flags);
    dest.writeParcelable(adjustments, flags);
    ParcelUtils.writeParcelableList(dest, stationEvents, flags);
    ParcelUtils.writeParcelableList(dest, verifiedPoints, flags);
    ParcelUtils.writeParcelableList(dest, nearbyPoints, flags);
  }
}
