/*
 * Immutable value holding a payment method's image, headline and subtitle, with equality, hashing
 * and text built from all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPaymentMethod {

    public final IconProvider image;

    public final Spannable2 subtitle;

    public final Spannable2 headline;

    /**
     * image is null-checked but headline is not, and this constructor always sets subtitle to
     * null.
     */
    public SubscriptionPaymentMethod(IconProvider image, LiteralText headline) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
        this.headline = headline;
        this.subtitle = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPaymentMethod)) {
            return false;
        }
        SubscriptionPaymentMethod method = (SubscriptionPaymentMethod) other;
        return Intrinsics.areEqual(this.image, method.image) && Intrinsics.areEqual(this.headline, method.headline) && Intrinsics.areEqual(this.subtitle, method.subtitle);
    }

    public int hashCode() {
        // Combines as (headline hash + image hash * 31) * 31, then adds the subtitle hash, or 0
        // when subtitle is null. headline must be non-null here because its hashCode is called
        // directly.
        int hash = (this.headline.hashCode() + (this.image.hashCode() * 31)) * 31;
        Spannable2 subtitle = this.subtitle;
        return hash + (subtitle == null ? 0 : subtitle.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionPaymentMethod(image=");
        sb.append(this.image);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(")");
        return sb.toString();
    }
}
