/*
 * Immutable page of journeys plus a flag saying whether all have been loaded. Equality, hash and
 * string form are all derived from both fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyModel {
    public final List<Journey> journeyList;
    public final boolean hasLoadedAll;

    public JourneyModel(final List<Journey> journeyList, final boolean hasLoadedAll) {
        this.journeyList = journeyList;
        this.hasLoadedAll = hasLoadedAll;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof JourneyModel))
            return false;

        final JourneyModel other = (JourneyModel) o;
        // Lists are compared through Intrinsics.areEqual, the flag by value.
        if (!Intrinsics.areEqual(journeyList, other.journeyList))
            return false;
        return hasLoadedAll == other.hasLoadedAll;
    }

    @Override
    public int hashCode() {
        // The list's hash is mixed with the flag. For example, a list hash of 7 with true gives
        // 31*7+1 = 218. A null list throws here, although equals accepts it.
        int result = journeyList.hashCode();
        result = 31 * result + (hasLoadedAll ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JourneyModel(journeyList=" + journeyList + ", hasLoadedAll=" + hasLoadedAll + ")";
    }
}
