/*
 * Holds one favorite entry as an immutable value: a numeric id, a required name and product
 * identifier, and an optional product reference, path, field summary and next-action data.
 * Equality, hashing and the text form all cover the same eight fields, so two instances with equal
 * fields behave as the same key in hash-based maps and sets.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BaseFavoriteEntity {

    public final int id;

    public final String favoriteName;

    public final String productIdentifier;

    public final String productRef;

    public final String productPath;

    public final String favoriteFieldSummary;

    public final String nextActionType;

    public final String nextAction;

    public BaseFavoriteEntity(
        int id,
        String favoriteName,
        String productIdentifier,
        String productRef,
        String productPath,
        String favoriteFieldSummary,
        String nextActionType,
        String nextAction
    ) {
        // Only the name and product identifier are checked here, failing with a
        // NullPointerException when null; the other string fields may be null and are handled as
        // such in equals and hashCode.
        Intrinsics.checkNotNullParameter(favoriteName, "favoriteName");
        Intrinsics.checkNotNullParameter(productIdentifier, "productIdentifier");
        this.id = id;
        this.favoriteName = favoriteName;
        this.productIdentifier = productIdentifier;
        this.productRef = productRef;
        this.productPath = productPath;
        this.favoriteFieldSummary = favoriteFieldSummary;
        this.nextActionType = nextActionType;
        this.nextAction = nextAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseFavoriteEntity)) {
            return false;
        }
        BaseFavoriteEntity that = (BaseFavoriteEntity) other;
        // Fields are compared in declaration order and the first difference ends the check;
        // strings use null-tolerant equality, so two null optional fields count as equal.
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteName, that.favoriteName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productIdentifier, that.productIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productRef, that.productRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPath, that.productPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteFieldSummary, that.favoriteFieldSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextActionType, that.nextActionType)) {
            return false;
        }
        return Intrinsics.areEqual(this.nextAction, that.nextAction);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running value multiplied by 31, with a null optional
        // field adding 0; for example id 1 gives 31, and a name hash of 2 then gives (31+2)*31 =
        // 1023, with silent int wraparound on overflow. The name and identifier are dereferenced
        // directly because the constructor rejects null for them.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + this.favoriteName.hashCode()) * 31;
        result = (result + this.productIdentifier.hashCode()) * 31;
        result = (result + (this.productRef == null ? 0 : this.productRef.hashCode())) * 31;
        result = (result + (this.productPath == null ? 0 : this.productPath.hashCode())) * 31;
        result = (result + (this.favoriteFieldSummary == null ? 0 : this.favoriteFieldSummary.hashCode())) * 31;
        result = (result + (this.nextActionType == null ? 0 : this.nextActionType.hashCode())) * 31;
        return result + (this.nextAction != null ? this.nextAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as BaseFavoriteEntity(id=1, favoriteName=..., ...), where an absent
        // optional field appears as null.
        StringBuilder sb = new StringBuilder("BaseFavoriteEntity(id=");
        sb.append(this.id).append(", favoriteName=").append(this.favoriteName)
            .append(", productIdentifier=").append(this.productIdentifier).append(", productRef=").append(this.productRef)
            .append(", productPath=").append(this.productPath).append(", favoriteFieldSummary=").append(this.favoriteFieldSummary)
            .append(", nextActionType=").append(this.nextActionType).append(", nextAction=");
        return sb.append(this.nextAction).append(")").toString();
    }
}
