/*
 * A Parcelable state holding flags, a mask, a weight, a label, a FeatureFlags target, a lazily
 * created child NodeGroup, extras and a selected group index. writeToParcel and CREATOR must
 * handle the fields in exactly the same order, because the parcel carries no field names.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState implements Parcelable {
    /**
     * CREATOR starts from the no-op constructor, sets the same defaults as the public constructor
     * except flags and mask, then overwrites every field from the parcel.
     */
    public static final Parcelable.Creator<ParcelableState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            final ParcelableState parcelableState = new ParcelableState(0);
            parcelableState.target = null;
            parcelableState.weight = -1.0f;
            parcelableState.group = null;
            parcelableState.groupIndex = -1;
            parcelableState.label = null;
            // The read order is flags, mask, weight, label, target, group, extras, groupIndex. It
            // mirrors writeToParcel, so a change to either side must be made to both.
            parcelableState.flags = parcel.readInt();
            parcelableState.mask = parcel.readInt();
            parcelableState.weight = parcel.readFloat();
            parcelableState.label = parcel.readString();
            parcelableState.target = (FeatureFlags)parcel.readParcelable(FeatureFlags.class.getClassLoader());
            parcelableState.group = (NodeGroup)parcel.readParcelable(TreeNode.class.getClassLoader());
            parcelableState.extras = (Bundle)parcel.readParcelable(Bundle.class.getClassLoader());
            parcelableState.groupIndex = parcel.readInt();
            return parcelableState;
        }

        @Override
        public final Object[] newArray(final int n) {
            return new ParcelableState[n];
        }
    };
    public Bundle extras;
    public FeatureFlags target;
    public float weight;
    public NodeGroup group;
    public int groupIndex;
    public String label;
    public int flags;
    public int mask;

    public ParcelableState() {
        this.target = null;
        this.weight = -1.0f;
        this.group = null;
        this.groupIndex = -1;
        this.label = null;
        this.flags = 2272;
        this.mask = 131;
    }

    /**
     * Creates the group on the first child. When b is true, groupIndex points at the child just
     * added: a group with two children gets a third, and groupIndex becomes 2.
     */
    public final void addChild(final TreeNode child, final boolean b) {
        if (this.group == null) {
            this.group = new NodeGroup();
        }
        this.group.add(child);
        if (b) {
            this.groupIndex = this.group.getChildren().size() - 1;
        }
    }

    public final void addFlags(final int n) {
        // ORs bits into mask, not flags, so hasFlag is unaffected.
        this.mask = n | this.mask;
    }

    public final void reset() {
        // Clears flags, mask and weight, but keeps label, target, group, groupIndex and extras.
        this.flags = 0;
        this.mask = 0;
        this.weight = -1.0f;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean hasFlag(final int n) {
        // True only if every bit of n is set. With the default flags of 2272, hasFlag(32) is true
        // and hasFlag(33) is false. hasFlag(0) is always true.
        return (this.flags & n) == n;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int parcelFlags) {
        parcel.writeInt(this.flags);
        parcel.writeInt(this.mask);
        parcel.writeFloat(this.weight);
        parcel.writeString(this.label);
        parcel.writeParcelable(this.target, parcelFlags);
        parcel.writeParcelable(this.group, parcelFlags);
        parcel.writeParcelable(this.extras, parcelFlags);
        parcel.writeInt(this.groupIndex);
    }

    // leaves every field at its Java default; used when reading from a parcel
    public ParcelableState(final int ignored) {
    }
}
