/*
 * Value object pairing a credit category with an optional base product and a flag telling whether
 * it exists in the category tree; equality, hashing and the text form all use all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CreditListElement {
    public final BaseProduct baseProduct;
    public final boolean existsInCategoryTree;
    public final Category creditInfo;

    public CreditListElement(Category creditInfo, BaseProduct baseProduct, boolean existsInCategoryTree) {
        // Only creditInfo is checked; baseProduct may be null and then hashes as 0.
        Intrinsics.checkNotNullParameter(creditInfo, "creditInfo");
        this.creditInfo = creditInfo;
        this.baseProduct = baseProduct;
        this.existsInCategoryTree = existsInCategoryTree;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditListElement)) {
            return false;
        }
        CreditListElement that = (CreditListElement) other;
        return Intrinsics.areEqual(this.creditInfo, that.creditInfo) && Intrinsics.areEqual(this.baseProduct, that.baseProduct) && this.existsInCategoryTree == that.existsInCategoryTree;
    }

    @Override
    public final int hashCode() {
        // Result is (31 * creditInfo hash + product hash) * 31 + flag; for example creditInfo hash
        // 2, no product and flag true give (62 + 0) * 31 + 1 = 1923.
        int result = this.creditInfo.hashCode() * 31;
        BaseProduct baseProduct = this.baseProduct;
        int hashCode = baseProduct == null ? 0 : baseProduct.hashCode();
        boolean exists = this.existsInCategoryTree;
        int existsHash = exists ? 1 : 0;
        return ((hashCode + result) * 31) + existsHash;
    }

    @Override
    public final String toString() {
        // The builder already holds the class name, both objects and the flag label; appendBoolean
        // receives it together with the flag and the closing parenthesis.
        return TextUtils2.appendBoolean(new StringBuilder("CreditListElement(creditInfo=").append(this.creditInfo).append(", baseProduct=").append(this.baseProduct).append(", existsInCategoryTree="), this.existsInCategoryTree, ")");
    }
}
