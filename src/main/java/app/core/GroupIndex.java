/*
 * Indexes a list of bx4 groups by their c key, storing per key an fv3 built from the list
 * position, the running sum of the groups' d sizes and the d size. updateGroupSize later changes
 * one stored size and shifts the b field of the entries at or after it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class GroupIndex {
    public int currentOffset;
    public final List<bx4> groups;
    public final int startIndex;
    public final ArrayList offsets;
    public final HashMap<Integer, fv3> groupInfos;
    public final Lazy totalSize;

    public GroupIndex(int startIndex, ArrayList groups) {
        this.groups = groups;
        this.startIndex = startIndex;
        // A negative startIndex throws IllegalArgumentException before any entry is built.
        if (startIndex < 0) {
            throw new IllegalArgumentException("Invalid start index".toString());
        }
        this.offsets = new ArrayList<>();
        HashMap<Integer, fv3> infos = new HashMap<>();
        int size = groups.size();
        // offset is the sum of earlier d sizes: sizes 2, 3, 1 give offsets 0, 2, 5; a repeated c
        // key keeps only the later group.
        int offset = 0;
        for (int index = 0; index < size; index++) {
            bx4 groupInfo = this.groups.get(index);
            infos.put(groupInfo.c, new fv3(index, offset, groupInfo.d));
            offset += groupInfo.d;
        }
        groupInfos = infos;
        totalSize = LazyKt.lazy(new MapGrouper(this));
    }

    /**
     * Returns the b field of the entry stored for keyInfo.c, or -1 when that key is unknown.
     */
    public final int indexOfKey(bx4 keyInfo) {
        Intrinsics.checkNotNullParameter(keyInfo, "keyInfo");
        fv3 info = groupInfos.get(keyInfo.c);
        return info != null ? info.b : -1;
    }

    /**
     * index is looked up as a c key, not a list position; an unknown key returns false and changes
     * nothing.
     */
    public final boolean updateGroupSize(int index, int newSize) {
        fv3 updatedGroupInfo = groupInfos.get(index);
        if (updatedGroupInfo == null) {
            return false;
        }
        int initialOffset = updatedGroupInfo.b;
        int sizeDiff = newSize - updatedGroupInfo.c;

        // Update group
        updatedGroupInfo.c = newSize;

        // Recompute offsets of other groups
        if (sizeDiff != 0) {
            Collection<fv3> values = groupInfos.values();
            Intrinsics.checkNotNullExpressionValue(values, "groupInfos.values");
            for (fv3 info : values) {
                if (info.b >= initialOffset && !Intrinsics.areEqual(info, updatedGroupInfo)) {
                    int updatedOffset = info.b + sizeDiff;
                    // A shift that would go below zero is skipped; with b values 0, 2, 5 and the
                    // entry at 2 grown by 2, only 5 moves, to 7.
                    if (updatedOffset >= 0) {
                        info.b = updatedOffset;
                    }
                }
            }
        }
        return true;
    }
}
