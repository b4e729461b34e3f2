/*
 * Value holder for one payment method entry, with equality, hashing and a text form over all nine
 * fields. The only constructor sets six fields and can clear the optional ones by mask. On objects
 * built through it, isExpired and isDeleteSupported are always false and infoActionKey is always
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoItem {
    public final String iconAssetIdent;
    public final String identityText;
    public final String infoActionKey;
    public final boolean isDeleteSupported;
    public final boolean isExpired;
    public final String method;
    public final String paymentId;
    public final String typeText;
    public final String description;

    // Bits of the mask mark optional arguments that fall back to null.
    public PaymentInfoItem(String paymentId, String method, String typeText, String identityText, String description, String iconAssetIdent, int mask) {
        // Only method is null-checked; paymentId may be null.
        Intrinsics.checkNotNullParameter(method, "method");
        // Bit 4 clears type text, 8 identity text, 16 description and 64 the icon. For example,
        // mask 20 (4|16) clears type text and description and keeps the rest. Bits such as 1, 2
        // and 32 have no effect here.
        typeText = (mask & 4) != 0 ? null : typeText;
        identityText = (mask & 8) != 0 ? null : identityText;
        description = (mask & 16) != 0 ? null : description;
        iconAssetIdent = (mask & 64) != 0 ? null : iconAssetIdent;
        this.paymentId = paymentId;
        this.method = method;
        this.typeText = typeText;
        this.identityText = identityText;
        this.description = description;
        this.isExpired = false;
        this.iconAssetIdent = iconAssetIdent;
        this.infoActionKey = null;
        this.isDeleteSupported = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInfoItem)) {
            return false;
        }
        PaymentInfoItem paymentInfoItem = (PaymentInfoItem) obj;
        // Compares all nine fields; strings go through areEqual, so two nulls match, and booleans
        // are compared directly.
        if (!Intrinsics.areEqual(this.paymentId, paymentInfoItem.paymentId) || !Intrinsics.areEqual(this.method, paymentInfoItem.method) || !Intrinsics.areEqual(this.typeText, paymentInfoItem.typeText) || !Intrinsics.areEqual(this.identityText, paymentInfoItem.identityText) || !Intrinsics.areEqual(this.description, paymentInfoItem.description) || this.isExpired != paymentInfoItem.isExpired || !Intrinsics.areEqual(this.iconAssetIdent, paymentInfoItem.iconAssetIdent) || !Intrinsics.areEqual(this.infoActionKey, paymentInfoItem.infoActionKey) || this.isDeleteSupported != paymentInfoItem.isDeleteSupported) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the paymentId hash (0 for null) times 31 and combines method through
        // FloatUtils2.combineHash with factor 31; each later field is added and the sum is
        // multiplied by 31.
        int result = FloatUtils2.combineHash(this.method, (this.paymentId == null ? 0 : this.paymentId.hashCode()) * 31, 31);
        String typeText = this.typeText;
        int actionKeyHash = 0;
        int typeHash = (result + (typeText == null ? 0 : typeText.hashCode())) * 31;
        String identityText = this.identityText;
        int identityHash = (typeHash + (identityText == null ? 0 : identityText.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (identityHash + (description == null ? 0 : description.hashCode())) * 31;
        boolean expired = this.isExpired;
        int deleteHash = 1;
        // A boolean adds 1 when true and 0 when false.
        if (expired) {
            expired = true;
        }
        int expiredHash = (descriptionHash + (expired ? 1 : 0)) * 31;
        String iconAssetIdent = this.iconAssetIdent;
        int iconHash = (expiredHash + (iconAssetIdent == null ? 0 : iconAssetIdent.hashCode())) * 31;
        String infoActionKey = this.infoActionKey;
        if (infoActionKey != null) {
            actionKeyHash = infoActionKey.hashCode();
        }
        int actionHash = (iconHash + actionKeyHash) * 31;
        boolean deleteSupported = this.isDeleteSupported;
        // deleteHash stays 1 when isDeleteSupported is true and becomes 0 otherwise, so the last
        // step adds 1 or 0.
        if (!deleteSupported) {
            deleteHash = deleteSupported ? 1 : 0;
        }
        return actionHash + deleteHash;
    }

    @Override
    public final String toString() {
        String paymentId = this.paymentId;
        String method = this.method;
        String typeText = this.typeText;
        String identityText = this.identityText;
        String description = this.description;
        boolean expired = this.isExpired;
        String iconAssetIdent = this.iconAssetIdent;
        String infoActionKey = this.infoActionKey;
        boolean deleteSupported = this.isDeleteSupported;
        StringBuilder sb = new StringBuilder("PaymentInfoItem(paymentId=");
        sb.append(paymentId);
        sb.append(", method=");
        sb.append(method);
        sb.append(", typeText=");
        sb.append(typeText);
        sb.append(", identityText=");
        sb.append(identityText);
        sb.append(", description=");
        sb.append(description);
        sb.append(", isExpired=");
        sb.append(expired);
        sb.append(", iconAssetIdent=");
        sb.append(iconAssetIdent);
        sb.append(", infoActionKey=");
        sb.append(infoActionKey);
        sb.append(", isDeleteSupported=");
        // TextUtils2.appendBoolean adds the last flag and the closing text and returns the
        // finished string.
        return TextUtils2.appendBoolean(sb, deleteSupported, ")");
    }
}
