/*
 * Abstract parcelable node holding indexed locations, a list of Trip children, search adjustments,
 * a stop time and a domain list, with EMPTY as a null object whose getters return empty values. On
 * top of the abstract accessors the base class derives several helpers. These are bounds-checked
 * child lookup, start and end presence from locations 0 and 1, a location hash, a weight taken
 * from the type, and identity index mapping. The base class parcels only id, and unparcelling
 * through the shared CREATOR always throws.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public abstract class ContainerNode implements Parcelable, Validatable2 {
    /**
     * Location indices visited by locationsHash, in this order.
     */
    public static final int[] DEFAULT_ORDER;
    public static final EmptyNode EMPTY = new EmptyNode();
    public static final Parcelable.Creator<ContainerNode> CREATOR = new Parcelable.Creator<ContainerNode>() {
        @Override
        public ContainerNode createFromParcel(Parcel parcel) {
            // The abstract base cannot be rebuilt from a parcel, so this always throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public ContainerNode[] newArray(int i) {
            return new ContainerNode[i];
        }
    };
    /**
     * transient only affects Java serialization; id is still written to and read from parcels
     * explicitly.
     */
    public transient int id = 0;
    public transient ContainerNode parent = null;

    public static final class EmptyNode extends ContainerNode {
        @Override
        public final void prepare() {
        }

        @Override
        public final List<Trip> getChildren() {
            return Collections.emptyList();
        }

        @Override
        public final void release() {
        }

        @Override
        public final List<LocationPoint> getLocations(int i) {
            return Collections.emptyList();
        }

        @Override
        public final boolean isEditable() {
            return false;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final SearchAdjustments getSearchAdjustments() {
            return new SearchAdjustments();
        }

        @Override
        public final ContainerNode getSegment(int i) {
            // Every segment of the empty node is the empty node itself.
            return ContainerNode.EMPTY;
        }

        @Override
        public final boolean hasStartAndEnd() {
            return false;
        }

        @Override
        public final int locationsHash() {
            return 0;
        }

        @Override
        public final StopTime getStopTime() {
            return StopTime.UNSET;
        }

        @Override
        public final void setSearchAdjustments(SearchAdjustments searchAdjustments) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int getType() {
            return 0;
        }

        @Override
        public final void setStopTime(StopTime stopTime) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void setDomainList(DomainList domainList) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final DomainList getDomainList() {
            return DomainList.EMPTY;
        }

        @Override
        public final void setLocation(LocationPoint locationPoint, int i) {
            // Setting a location that has no display text is a silent no-op on the empty node; any
            // location with display text throws.
            if (locationPoint.hasDisplayText()) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public final TripResult getTripResult(int i) {
            return TripResult.empty;
        }

        @Override
        public final void copyFrom(ContainerNode containerNode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final LocationPoint getLocation(int i) {
            return LocationPoint.EMPTY;
        }
    }

    static {
        int[] iArr = {0, 1, 2};
        DEFAULT_ORDER = iArr;
    }

    public ContainerNode() {
    }

    /**
     * This reads id first, matching writeToParcel, so a subclass that parcels more data must read
     * it after calling this constructor.
     */
    public ContainerNode(Parcel parcel) {
        this.id = parcel.readInt();
    }

    public final Trip getChild(int i) {
        // Out-of-range indices, negatives included, give Trip.EMPTY instead of throwing; with 2
        // children, both getChild(2) and getChild(-1) return Trip.EMPTY.
        if (i < 0 || i >= childCount()) {
            return Trip.EMPTY;
        }
        return getChildren().get(i);
    }

    public final boolean hasLocation(int i) {
        return getLocation(i).hasDisplayText();
    }

    public boolean hasStartAndEnd() {
        // The check short-circuits: location 1 is read only when location 0 has display text.
        return hasLocation(0) && hasLocation(1);
    }

    public int locationsHash() {
        // The hash starts at 31 and folds each location hash in as h*31+x over indices 0, 1 and 2;
        // location hashes 1, 2 and 3 give ((31*31+1)*31+2)*31+3 = 924547, with int overflow
        // wrapping.
        int i = 31;
        for (int index : DEFAULT_ORDER) {
            i = i * 31 + getLocation(index).hashCode();
        }
        return i;
    }

    public void addChild(ContainerNode containerNode, int i) {
        // Nodes accept children only if a subclass overrides this; the exception message is the
        // runtime class's simple name.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public abstract void prepare();

    public abstract List<Trip> getChildren();

    public abstract void release();

    public abstract List<LocationPoint> getLocations(int i);

    @Override
    public boolean isValid() {
        // Every node except an EmptyNode instance counts as valid.
        return !(this instanceof EmptyNode);
    }

    public abstract boolean isEditable();

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract SearchAdjustments getSearchAdjustments();

    public abstract ContainerNode getSegment(int i);

    public abstract StopTime getStopTime();

    public abstract void setSearchAdjustments(SearchAdjustments searchAdjustments);

    public abstract int getType();

    public abstract void setStopTime(StopTime stopTime);

    public abstract void setDomainList(DomainList domainList);

    public abstract DomainList getDomainList();

    public abstract void setLocation(LocationPoint locationPoint, int i);

    public abstract TripResult getTripResult(int i);

    public abstract void copyFrom(ContainerNode containerNode);

    public abstract LocationPoint getLocation(int i);

    public int weight() {
        // Type 1 weighs 10; any other type weighs 1.
        return getType() == 1 ? 10 : 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
    }

    /**
     * Both unmapIndex and mapIndex default to returning the index unchanged.
     */
    public int unmapIndex(int i) {
        return i;
    }

    public int mapIndex(int i) {
        return i;
    }

    /**
     * getChildren() is called on each use, so the count always reflects the list the subclass
     * returns at that moment.
     */
    public final int childCount() {
        return getChildren().size();
    }
}
