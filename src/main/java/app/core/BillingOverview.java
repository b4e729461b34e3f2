/*
 * Immutable value holder for the open and completed billing lists and a flag for whether
 * everything has been loaded. equals, hashCode and toString are all derived from exactly these
 * three fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BillingOverview {
    public final List<BillingItem> openBillings;
    public final List<BillingItem> completedBillings;
    public final boolean hasLoadedAll;

    public BillingOverview(List<BillingItem> openBillings, List<BillingItem> completedBillings, boolean hasLoadedAll) {
        this.openBillings = openBillings;
        this.completedBillings = completedBillings;
        this.hasLoadedAll = hasLoadedAll;
    }

    /**
     * Lists are compared with Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls List.equals element by element.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BillingOverview)) {
            return false;
        } else {
            BillingOverview other = (BillingOverview) o;
            if (!Intrinsics.areEqual(this.openBillings, other.openBillings)) {
                return false;
            } else if (!Intrinsics.areEqual(this.completedBillings, other.completedBillings)) {
                return false;
            } else {
                return this.hasLoadedAll == other.hasLoadedAll;
            }
        }
    }

    /**
     * Mixes the parts with multiplier 31: list hashes 5 and 7 with hasLoadedAll true give
     * (5*31+7)*31+1 = 5023. Unlike equals, this calls hashCode on both lists directly, so it needs
     * them non-null.
     */
    public int hashCode() {
        int openHash = this.openBillings.hashCode();
        int completedHash = this.completedBillings.hashCode();
        int loadedHash = this.hasLoadedAll ? 1 : 0;

        return (openHash * 31 + completedHash) * 31 + loadedHash;
    }

    /**
     * Output looks like BillingOverview(openBillings=[], completedBillings=[],
     * hasLoadedAll=false).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("BillingOverview(openBillings=");
        builder.append(this.openBillings);
        builder.append(", completedBillings=");
        builder.append(this.completedBillings);
        builder.append(", hasLoadedAll=");
        builder.append(this.hasLoadedAll);
        builder.append(')');
        return builder.toString();
    }
}
