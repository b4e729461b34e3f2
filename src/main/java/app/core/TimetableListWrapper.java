/*
 * Container node over a list of child ContainerNodes, each tagged with an integer id and kept
 * sorted by TimetableComparator. A current child answers validity, search-adjustment, stop-time,
 * domain-list and location queries; only the parcel constructor picks it, and the default
 * constructor, release and prepare leave it as ContainerNode.EMPTY. Ids and list positions convert
 * through mapIndex and unmapIndex, and addChild swaps a child by id. writeToParcel writes the id
 * and then the list for the parcel constructor to read back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TimetableListWrapper extends ContainerNode {
  public static final Parcelable.Creator<TimetableListWrapper> CREATOR = new Parcelable.Creator<TimetableListWrapper>() {
    @Override
    public TimetableListWrapper createFromParcel(Parcel parcel) {
      return new TimetableListWrapper(parcel);
    }

    @Override
    public TimetableListWrapper[] newArray(int size) {
      return new TimetableListWrapper[size];
    }
  };

  /**
   * Lazily built live view returned by getChildren. Release does not reset it, and it reads items
   * on every access, so it always reflects the current list.
   */
  public transient AbstractList cachedList;
  public transient ContainerNode current;
  public final ArrayList items;

  public TimetableListWrapper() {
    this.items = new ArrayList();
    this.current = ContainerNode.EMPTY;
  }

  public TimetableListWrapper(Parcel parcel) {
    super(parcel);
    this.items = new ArrayList();
    this.current = ContainerNode.EMPTY;

    // Restore list
    List orderList = ParcelUtils.readParcelableList(parcel, ContainerNode.class.getClassLoader());
    // An empty parcelled list leaves items empty and current as EMPTY.
    if (orderList.size() > 0) {
      this.items.addAll(orderList);
      // Set current time table by searching for index = 0
      Iterator iterator = this.items.iterator();
      ContainerNode current = ContainerNode.EMPTY;
      while (true) {
        if (iterator.hasNext()) {
          Object obj = iterator.next();
          ContainerNode node = (ContainerNode) obj;
          // The first child with id 0, in parcel order, becomes current; if there is none, current
          // stays EMPTY. This runs before the sort, so the choice follows the order read from the
          // parcel.
          if (node.id != 0) {
            continue;
          }
          current = node;
        }
        this.current = current;
        break;
      }
      // Finally sort list
      Collections.sort(items, new TimetableComparator());
    }
  }

  @Override
  public final int unmapIndex(int position) {
    // Maps a position to an id: with items ordered by ids [2, 0, 1], unmapIndex(0) returns 2.
    return ((ContainerNode) this.items.get(position)).id;
  }

  @Override
  public final int mapIndex(int index) {
    Iterable list = this.items;
    Iterator iterator = list.iterator();
    ContainerNode current = ContainerNode.EMPTY;

    while (true) {
      if (iterator.hasNext()) {
        Object obj = iterator.next();
        ContainerNode node = (ContainerNode)obj;
        // Maps an id to a position by finding the first child with that id; with ids [2, 0, 1],
        // mapIndex(1) returns 2. If no child matches, the result is indexOf(ContainerNode.EMPTY).
        if (node.id != index) {
          continue;
        }
        current = node;
      }
      return this.items.indexOf(current);
    }
  }

  @Override
  public final void prepare() {
    release();
  }

  @Override
  public final List<Trip> getChildren() {
    AbstractList trips;
    if (this.cachedList != null) {
      trips = this.cachedList;
    } else {
      trips = this.cachedList = new AbstractList() {
        @Override
        public Object get(int position) {
          ContainerNode list = (ContainerNode) TimetableListWrapper.this.items.get(position);
          // Each element is the overview of the child's first trip result, computed on each get
          // rather than stored.
          return list.getTripResult(0).getOverview();
        }

        @Override
        public int size() {
          return TimetableListWrapper.this.items.size();
        }
      };
    }

    return trips;
  }

  @Override
  public final void release() {
    this.items.clear();
    this.current = ContainerNode.EMPTY;
  }

  @Override
  public final List<LocationPoint> getLocations(int stopPoints) {
    return Collections.emptyList();
  }

  @Override
  public final boolean isValid() {
    return this.current.isValid();
  }

  @Override
  public final SearchAdjustments getSearchAdjustments() {
    return this.current.getSearchAdjustments();
  }

  @Override
  public final ContainerNode getSegment(int position) {
    ContainerNode elem = ((ContainerNode) this.items.get(position)).getSegment(0);
    // Side effect: the segment's parent is set to this wrapper each time it is fetched.
    elem.parent = this;
    return elem;
  }

  @Override
  public final void addChild(ContainerNode containerNode, int current) {
    int index = this.mapIndex(current);
    // When mapIndex yields a negative index, the call changes nothing.
    if (index >= 0) {
      containerNode.id = current;
      containerNode.parent = this;
      ArrayList items = this.items;
      items.remove(index);
      items.add(index, containerNode);
      // Re-sorting after the swap can move the new child, so its position afterwards may differ
      // from index.
      Collections.sort(items, new TimetableComparator());
    }
  }

  @Override
  public final StopTime getStopTime() {
    return this.current.getStopTime();
  }

  @Override
  public final void setSearchAdjustments(SearchAdjustments adjustments) {
    throw new UnsupportedOperationException("cannot set a adjustments inside TimetableListWrapper");
  }

  /**
   * Every setter refuses, so the list is not editable.
   */
  @Override
  public final boolean isEditable() {
    return false;
  }

  @Override
  public final int getType() {
    return 0;
  }

  @Override
  public final void setStopTime(StopTime desiredDatetime) {
    throw new UnsupportedOperationException("cannot set desired-datetime inside TimetableListWrapper");
  }

  @Override
  public final void setDomainList(DomainList domainList) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final DomainList getDomainList() {
    return this.current.getDomainList();
  }

  @Override
  public final void setLocation(LocationPoint stopPoints, int current) {
    throw new UnsupportedOperationException("cannot set desired-datetime inside TimetableListWrapper");
  }

  @Override
  public final void copyFrom(ContainerNode containerNode) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final TripResult getTripResult(int current) {
    // Goes through getSegment, so the segment's parent is set to this wrapper before its first
    // trip result is returned.
    return this.getSegment(current).getTripResult(0);
  }

  @Override
  public final LocationPoint getLocation(int stopPoint) {
    return this.current.getLocation(stopPoint);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(id);
    ParcelUtils.writeParcelableList(parcel, items, flags);
  }
}
