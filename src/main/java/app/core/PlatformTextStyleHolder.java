/*
 * Wraps an optional paragraph style, built either directly or from a single font-padding flag.
 * Equality, hashing and text output depend on that style alone, and the span style is always
 * reported as null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyleHolder {
    public final PlatformParagraphStyle mParagraphStyle;

    public PlatformTextStyleHolder(PlatformParagraphStyle paragraphSyle) {
        mParagraphStyle = paragraphSyle;
    }

    public PlatformTextStyleHolder(boolean android_textIncludeFontPadding) {
        this(new PlatformParagraphStyle(android_textIncludeFontPadding));
    }

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PlatformTextStyleHolder)) return false;
        PlatformTextStyleHolder platformTextStyledHolder = (PlatformTextStyleHolder) o;
		if (!Intrinsics.areEqual(mParagraphStyle, platformTextStyledHolder.mParagraphStyle)) return false;
        // the span style is always null
        if (!Intrinsics.areEqual((Object) null, null)) return false;
		return true;
	}

	@Override
	public int hashCode() {
        // Hashes only the paragraph style, matching equals; a null style hashes to 0.
        return mParagraphStyle != null ? mParagraphStyle.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PlatformTextStyle(spanStyle=");
        // The span style part is always the literal text null.
        sb.append("null");
		sb.append(", paragraphSyle=");
		sb.append(mParagraphStyle);
		sb.append(')');
		return sb.toString();
	}
}
