/*
 * Immutable payment entry holding uid, method, modification date and properties. Its equality,
 * hash and text are built from all four fields.
 */
package app.core;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentItem2 {

    public final String uid;
    public final String method;
    public final Date modifiedAt;
    public final PaymentItemValue properties;

    public PaymentItem2(final String uid, final String method, final Date modifiedAt, final PaymentItemValue properties) {
        // Only method and properties are checked; uid and modifiedAt may be null.
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.uid = uid;
        this.method = method;
        this.modifiedAt = modifiedAt;
        this.properties = properties;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentItem2)) {
            return false;
        }
        final PaymentItem2 that = (PaymentItem2) other;
        final String uid = that.uid;
        // Intrinsics.areEqual compares null-safely, so two null uids or two null dates count as
        // equal.
        if (!Intrinsics.areEqual(this.uid, uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, that.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifiedAt, that.modifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.properties, that.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String uid = this.uid;
        // A null uid or date contributes 0. method goes through FloatUtils2.combineHash together
        // with the uid part and 31. The date hash is then added, the sum is multiplied by 31, and
        // the properties hash is added last.
        int hash = (uid == null ? 0 : uid.hashCode()) * 31;
        int combined = FloatUtils2.combineHash(this.method, hash, 31);
        final Date modifiedAt = this.modifiedAt;
        return this.properties.hashCode() + ((combined + (modifiedAt != null ? modifiedAt.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads PaymentItem, and a null uid or date prints as null.
        return "PaymentItem(uid=" + this.uid + ", method=" + this.method + ", modifiedAt=" + this.modifiedAt + ", properties=" + this.properties + ")";
    }
}
