/*
 * A Parcelable list of TreeNode children. add appends, and getChildren exposes the live list.
 * Parceling writes the list and reads it back into a fresh group, keeping the order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The map items a surrounding screen opens with, in the order they were added.
 */
public final class NodeGroup implements Parcelable {
    public static final Parcelable.Creator<NodeGroup> CREATOR = new Parcelable.Creator<NodeGroup>() {
        @Override
        public final NodeGroup createFromParcel(Parcel parcel) {
            NodeGroup group = new NodeGroup();
            // TreeNode's class loader lets the elements be rebuilt. They are read into the empty
            // list the new group already holds.
            parcel.readList(group.children, TreeNode.class.getClassLoader());
            return group;
        }

        @Override
        public final NodeGroup[] newArray(int size) {
            return new NodeGroup[size];
        }
    };
    public final ArrayList<TreeNode> children = new ArrayList<>();

    public final void add(TreeNode child) {
        this.children.add(child);
    }

    public final List<TreeNode> getChildren() {
        // Returns the backing list itself, so changes made through it change this group.
        return this.children;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.children);
    }
}
