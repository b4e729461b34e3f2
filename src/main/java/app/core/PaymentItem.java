/*
 * An immutable value for a payment row, holding an icon, a title and an optional subtitle, with
 * value-based equals, hashCode and toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Payment row of a subscription's detail view: icon, title and an optional subtitle such as a
 * masked account number.
 */
public final class PaymentItem {
    public final IconProvider image;
    public final Spannable2 title;
    public final Spannable2 subtitle;

    public PaymentItem(IconProvider image, Spannable2 title, Spannable2 subtitle) {
        // image and title must not be null and fail fast here; subtitle may be null.
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentItem)) {
            return false;
        }
        PaymentItem that = (PaymentItem) other;
        return Intrinsics.areEqual(this.image, that.image) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.subtitle, that.subtitle);
    }

    @Override
    public final int hashCode() {
        int subtitleHash = this.subtitle == null ? 0 : this.subtitle.hashCode();
        // A null subtitle hashes as 0, giving image*31*31 + title*31 for the other two hashes.
        return (this.image.hashCode() * 31 + this.title.hashCode()) * 31 + subtitleHash;
    }

    @Override
    public final String toString() {
        return "PaymentItem(image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
