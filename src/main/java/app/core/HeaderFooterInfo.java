/*
 * Immutable pair of a non-null JourneySummary and an int feedbackUrlRes, compared by value. Two
 * instances are equal when their summaries are equal and their ints match, and the hash is built
 * from both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderFooterInfo {
    public final JourneySummary summary;
    public final int feedbackUrlRes;

    public HeaderFooterInfo(JourneySummary summary, int feedbackUrlRes) {
        // A null summary throws here, so the later summary.hashCode() and equality calls can rely
        // on a value.
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.summary = summary;
        this.feedbackUrlRes = feedbackUrlRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderFooterInfo)) {
            return false;
        }
        HeaderFooterInfo headerFooterInfo = (HeaderFooterInfo) other;
        if (!Intrinsics.areEqual(this.summary, headerFooterInfo.summary)) {
            return false;
        }
        return this.feedbackUrlRes == headerFooterInfo.feedbackUrlRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a summary hash of 2 with feedbackUrlRes 5
        // gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.feedbackUrlRes) + (this.summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeaderFooterInfo(summary=" + this.summary + ", feedbackUrlRes=" + this.feedbackUrlRes + ")";
    }
}
