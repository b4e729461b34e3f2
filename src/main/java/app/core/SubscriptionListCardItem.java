/*
 * Holds the display data of one subscription card as an immutable value with field-by-field
 * equality. headline and image must not be null, while subtitle and info may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionListCardItem {
    public final Spannable2 headline;
    public final Spannable2 subtitle;
    public final IconProvider image;
    public final long subscriptionId;
    public final Spannable2 info;

    /**
     * The subtitle arrives as a LiteralText but is stored as a Spannable2. The long becomes
     * subscriptionId and the last Spannable2 becomes info.
     */
    public SubscriptionListCardItem(Spannable2 headline, LiteralText literalText, IconProvider image, long j, Spannable2 spannable2) {
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(image, "image");
        this.headline = headline;
        this.subtitle = literalText;
        this.image = image;
        this.subscriptionId = j;
        this.info = spannable2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionListCardItem)) {
            return false;
        }
        SubscriptionListCardItem subscriptionListCardItem = (SubscriptionListCardItem) obj;
        // subscriptionId is compared as a primitive; every other field uses the null-aware
        // areEqual.
        return Intrinsics.areEqual(this.headline, subscriptionListCardItem.headline) && Intrinsics.areEqual(this.subtitle, subscriptionListCardItem.subtitle) && Intrinsics.areEqual(this.image, subscriptionListCardItem.image) && this.subscriptionId == subscriptionListCardItem.subscriptionId && Intrinsics.areEqual(this.info, subscriptionListCardItem.info);
    }

    @Override
    public final int hashCode() {
        // The hash chains the fields in declaration order with multiplier 31, and a null subtitle
        // or info adds 0.
        int iHashCode = this.headline.hashCode() * 31;
        Spannable2 subtitle = this.subtitle;
        int iHashCode2 = (iHashCode + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        int iHashCode3 = (this.image.hashCode() + iHashCode2) * 31;
        // Folds subscriptionId into the running hash through CommonUtils.combineHash, with 31 as
        // the third argument.
        int iCombineHash = CommonUtils.combineHash(this.subscriptionId, iHashCode3, 31);
        Spannable2 info = this.info;
        return iCombineHash + (info != null ? info.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SubscriptionListCardItem(headline=" + this.headline + ", subtitle=" + this.subtitle + ", image=" + this.image + ", subscriptionId=" + this.subscriptionId + ", info=" + this.info + ')';
    }
}
