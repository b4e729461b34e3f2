/*
 * Parcelable node holding an array of trip results and an optional domain list. schedules is a
 * live, read-only List view of each result's overview, recomputed from the current array on every
 * access. Accessors substitute TripResult.emptyArray, TripResult.empty or DomainList.EMPTY for a
 * null array, a null domain list or an out-of-range index. The parcel constructor reads
 * responseId, the result array and the domain list after the superclass state, in the order
 * writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class MultiScheduleResponse extends ParcelableBase {

  private int responseId;
  private TripResult[] kmSchedules;
  private DomainList kmAdjustments;
  /**
   * The view is transient and holds no data of its own, so both constructors create it again.
   */
  public final transient SchedulesList schedules;

  public static final Parcelable.Creator<MultiScheduleResponse> CREATOR =
      new Parcelable.Creator<MultiScheduleResponse>() {
        @Override
        public MultiScheduleResponse createFromParcel(final Parcel in) {
          return new MultiScheduleResponse(in);
        }

        @Override
        public MultiScheduleResponse[] newArray(final int size) {
          return new MultiScheduleResponse[size];
        }
      };

  public MultiScheduleResponse() {
    super();
    schedules = new SchedulesList();
  }

  @Override
  public final void release() {
    super.release();
    // After release, getDomainList returns DomainList.EMPTY until a new list is set.
    kmAdjustments = null;
  }

  @Override
  public final List<Trip> getChildren() {
    return schedules;
  }

  @Override
  public final void prepare() {
    super.prepare();
    // Dropping the array makes getKmSchedules return the empty array, so schedules then reports
    // size 0.
    kmSchedules = null;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final ContainerNode getSegment(int idx) {
    // Each call creates a new ScheduleSelection bound to idx with this object as its parent.
    // Nothing is cached.
    ContainerNode segment = new ScheduleSelection(this, idx);
    segment.parent = this;
    return segment;
  }

  @Override
  public final int getType() {
    return 0;
  }

  @Override
  public final void setDomainList(final DomainList value) {
    kmAdjustments = value;
  }

  @Override
  public final DomainList getDomainList() {
    return kmAdjustments == null ? DomainList.EMPTY : kmAdjustments;
  }

  public MultiScheduleResponse(final Parcel in) {
    super(in);
    schedules = new SchedulesList();
    responseId = in.readInt();
    Parcelable[] parcelableArray = in.readParcelableArray(TripResult.class.getClassLoader());
    // readParcelableArray returns a Parcelable[], which cannot be cast to TripResult[], so the
    // elements are copied into a typed array.
    if (parcelableArray != null) {
      TripResult[] results = new TripResult[parcelableArray.length];
      System.arraycopy(parcelableArray, 0, results, 0, parcelableArray.length);
      kmSchedules = results;
    } else {
      kmSchedules = null;
    }
    kmAdjustments = in.readParcelable(DomainList.class.getClassLoader());
  }

  @Override
  public final TripResult getTripResult(int i) {
    TripResult[] results = getKmSchedules();
    // Out-of-range indices fall back instead of throwing. With two results, both -1 and 2 return
    // TripResult.empty.
    return i >= 0 && i < results.length ? results[i] : TripResult.empty;
  }

  public final TripResult[] getKmSchedules() {
    return kmSchedules == null ? TripResult.emptyArray : kmSchedules;
  }

  @Override
  public final void copyFrom(final ContainerNode node) {
    super.copyFrom(node);
    // The domain list is taken from the source node after the superclass copy.
    kmAdjustments = node.getDomainList();
  }

  @Override
  public final int weight() {
    // With exactly one schedule, the weight comes from its single segment. Otherwise the
    // superclass decides.
    return getKmSchedules().length == 1 ? getSegment(0).weight() : super.weight();
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(responseId);
    dest.writeParcelableArray(kmSchedules, flags);
    dest.writeParcelable(kmAdjustments, flags);
  }

  public final class SchedulesList extends AbstractList implements RandomAccess {
    public SchedulesList() {
      super();
    }

    @Override
    public final Object get(int index) {
      // Unlike getTripResult, an out-of-range index here throws ArrayIndexOutOfBoundsException, as
      // a List is expected to.
      return MultiScheduleResponse.this.getKmSchedules()[index].getOverview();
    }

    @Override
    public final int size() {
      return MultiScheduleResponse.this.getKmSchedules().length;
    }
  }
}
