/*
 * Moves or resets the stored positions of LayoutItem entries in a PositionList, reading each long
 * position as two int halves (high 32 bits and low 32 bits). offsetPositions keeps every item's
 * offset from the list's first position, but sets one half of that first position to a given
 * value. resetPositions copies list positions into items whose own position is unspecified or
 * already equal. Entries that are not LayoutItem are skipped.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class LayoutAligner {
    public int count;
    public final LinkedHashSet activeSet = new LinkedHashSet();
    public KeyLookup lookup = KeyLookup.EmptyKeyLookup.EMPTY;
    public final LinkedHashSet<Object> seen = new LinkedHashSet<>();
    public final ArrayList pendingA = new ArrayList();
    public final ArrayList pendingB = new ArrayList();
    public final ArrayList pendingC = new ArrayList();
    public final ArrayList pendingD = new ArrayList();

    /**
     * Worked example, not reversed, with i = 100: the first position (10, 20) becomes the origin
     * (100, 20). An item at (15, 50) has offset (5, 30) from the first position, so it is stored
     * at (105, 50). When reversed, the low half takes i and the high half is kept.
     */
    public static void offsetPositions(PositionList positionList, int i) {
        long position = positionList.getPosition(0);
        long jPack;
        if (positionList.reversed) {
            int i2 = Color3.c;
            jPack = FloatPacker.pack((int) (position >> 32), i);
        } else {
            int i3 = Color3.c;
            jPack = FloatPacker.pack(i, (int) (position & 4294967295L));
        }
        int size = positionList.items.size();
        for (int i4 = 0; i4 < size; i4++) {
            Object item = positionList.getItem(i4);
            LayoutItem layoutItem = item instanceof LayoutItem ? (LayoutItem) item : null;
            if (layoutItem != null) {
                long position2 = positionList.getPosition(i4);
                int i5 = Color3.c;
                int i6 = (int) (position2 >> 32);
                int i7 = (int) (position >> 32);
                int i8 = i6 - i7;
                long jPack2 = FloatPacker.pack(i8, ((int) (position2 & 4294967295L)) - ((int) (position & 4294967295L)));
                layoutItem.position = FloatPacker.pack(((int) (jPack2 >> 32)) + ((int) (jPack >> 32)), ((int) (jPack & 4294967295L)) + ((int) (jPack2 & 4294967295L)));
            }
        }
    }

    public static void resetPositions(PositionList positionList) {
        int size = positionList.items.size();
        for (int i = 0; i < size; i++) {
            Object item = positionList.getItem(i);
            LayoutItem layoutItem = item instanceof LayoutItem ? (LayoutItem) item : null;
            if (layoutItem != null) {
                long position = positionList.getPosition(i);
                long j = layoutItem.position;
                // An item that still holds UNSPECIFIED, or already matches the list, simply takes
                // the list position.
                if (Color3.equalsPacked(j, LayoutItem.UNSPECIFIED) || Color3.equalsPacked(j, position)) {
                    layoutItem.position = position;
                } else {
                    int i3 = (int) (position >> 32);
                    int i4 = (int) (j >> 32);
                    FloatPacker.pack(i3 - i4, ((int) (position & 4294967295L)) - ((int) (j & 4294967295L)));
                    throw null;
                }
            }
        }
    }
}
