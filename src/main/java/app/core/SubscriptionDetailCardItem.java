/*
 * Value object for a subscription detail card. It holds headline, subtitle, image, invoice and
 * cancellation texts and a cancelled flag, and equals, hashCode and toString each cover all six
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetailCardItem {

    public final Spannable2 headline;

    public final Spannable2 subtitle;

    public final IconProvider image;

    public final Spannable2 invoiceDate;

    public final Spannable2 cancellationDate;

    public final boolean isCancelled;

    public SubscriptionDetailCardItem(Spannable2 headline, LiteralText subtitle, IconProvider image, Spannable2 invoiceDate, Spannable2 cancellationDate, boolean isCancelled) {
        // A null headline or image throws here. Subtitle, invoiceDate and cancellationDate may be
        // null, so hashCode and equals must treat them as nullable.
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(image, "image");
        this.headline = headline;
        this.subtitle = subtitle;
        this.image = image;
        this.invoiceDate = invoiceDate;
        this.cancellationDate = cancellationDate;
        this.isCancelled = isCancelled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionDetailCardItem)) {
            return false;
        }
        SubscriptionDetailCardItem o = (SubscriptionDetailCardItem) other;
        // Fields are compared null-safely in declaration order, and the first difference returns
        // false.
        if (!Intrinsics.areEqual(this.headline, o.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, o.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, o.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceDate, o.invoiceDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancellationDate, o.cancellationDate)) {
            return false;
        }
        return this.isCancelled == o.isCancelled;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value and the sum is multiplied by 31; a null
        // text adds 0. Headline and image are dereferenced directly, which relies on the
        // constructor checks.
        int result = this.headline.hashCode() * 31;
        Spannable2 spannable = this.subtitle;
        int h = (result + (spannable == null ? 0 : spannable.hashCode())) * 31;
        int hashCode = this.image.hashCode();
        Spannable2 spannable2 = this.invoiceDate;
        int h2 = (h + hashCode) * 31;
        int hashCode2 = spannable2 == null ? 0 : spannable2.hashCode();
        Spannable2 spannable22 = this.cancellationDate;
        int h3 = (((h2 + hashCode2) * 31) + (spannable22 != null ? spannable22.hashCode() : 0)) * 31;
        // The flag adds 1 or 0 last, with no multiply after it, so two items that differ only in
        // isCancelled have hashes exactly 1 apart.
        return h3 + (this.isCancelled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, so a new field must be added here as well as to equals and hashCode.
        return "SubscriptionDetailCardItem(headline=" + this.headline + ", subtitle=" + this.subtitle + ", image=" + this.image + ", invoiceDate=" + this.invoiceDate + ", cancellationDate=" + this.cancellationDate + ", isCancelled=" + this.isCancelled + ')';
    }
}
