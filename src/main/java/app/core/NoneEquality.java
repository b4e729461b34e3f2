/*
 * Equality strategy under which equalsNone returns false for every pair; clearSlots null-checks
 * the given SlotIds and empties it.
 */
package app.core;

import app.core.EqualityStrategy.SlotIds;
import kotlin.jvm.internal.Intrinsics;

public final class NoneEquality implements EqualityStrategy {
    public static final NoneEquality INSTANCE = new NoneEquality();

    @Override
    public final void clearSlots(SlotIds slotIds) {
        Intrinsics.checkNotNullParameter(slotIds, "slotIds");
        slotIds.clear();
    }

    @Override
    public final boolean equalsNone(Object a, Object b) {
        return false;
    }
}
