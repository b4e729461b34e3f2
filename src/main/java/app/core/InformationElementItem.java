/*
 * Immutable value for an information element with an optional headline, required text and an icon
 * resource id; equality, hash and string form all use these same three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InformationElementItem {
    public final String headline;
    public final int iconRes;
    public final String text;

    /**
     * text is null-checked but headline is not, so only headline may be null.
     */
    public InformationElementItem(String headline, String text, int iconRes) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.headline = headline;
        this.text = text;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InformationElementItem)) {
            return false;
        }
        InformationElementItem other = (InformationElementItem) o;
        // The headline comparison is null-aware, so two null headlines count as equal.
        if (!Intrinsics.areEqual(this.headline, other.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return this.iconRes == other.iconRes;
    }

    @Override
    public final int hashCode() {
        String headline = this.headline;
        // A null headline contributes 0 before text and iconRes are folded in, so equal items give
        // equal hashes.
        int result = (headline == null ? 0 : headline.hashCode()) * 31;
        int combined = HashCodes.combineString(this.text, result, 31);
        return Integer.hashCode(this.iconRes) + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("InformationElementItem(headline=").append(this.headline)
                .append(", text=").append(this.text).append(", iconRes=").append(this.iconRes).append(")").toString();
    }
}
