/*
 * Immutable value holding a credit entry: a numeric id, an optional product identifier and three
 * required texts. equals, hashCode and toString cover all five fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Credit entry for a product. name, description and creditText go through Intrinsics.checkNotNullParameter, while
 * productIdentifier may be null.
 */
public final class CreditInfo {
    private final long id;
    private final String productIdentifier;
    private final String name;
    private final String description;
    private final String creditText;

    public CreditInfo(long id, String productIdentifier, String name, String description, String creditText) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(creditText, "creditText");
        this.id = id;
        this.productIdentifier = productIdentifier;
        this.name = name;
        this.description = description;
        this.creditText = creditText;
    }

    public final String getCreditText() {
        return creditText;
    }

    public final String getDescription() {
        return description;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getProductIdentifier() {
        return productIdentifier;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditInfo)) {
            return false;
        }
        CreditInfo creditInfo = (CreditInfo)other;
        // id compares numerically. productIdentifier may be null on either side, and two nulls
        // count as equal.
        return id == creditInfo.id && Intrinsics.areEqual(productIdentifier, creditInfo.productIdentifier) && Intrinsics.areEqual(name, creditInfo.name) && Intrinsics.areEqual(description, creditInfo.description) && Intrinsics.areEqual(creditText, creditInfo.creditText);
    }

    public int hashCode() {
        // Starts from the id hash times 31 and adds the productIdentifier hash, which is 0 when
        // null. That value and name, then description, go through FloatUtils2.combineHash with 31,
        // and creditText's hash is added last.
        int hash = Long.hashCode(id) * 31;
        String productIdentifier = this.productIdentifier;
        return creditText.hashCode() + FloatUtils2.combineHash(description, FloatUtils2.combineHash(name, (hash + (productIdentifier == null ? 0 : productIdentifier.hashCode())) * 31, 31), 31);
    }

    public String toString() {
        long id = this.id;
        String productIdentifier = this.productIdentifier;
        String name = this.name;
        String description = this.description;
        String creditText = this.creditText;
        // The printed label is CreditInfoEntity, not the class name, and a null productIdentifier
        // prints as null.
        StringBuilder builder = new StringBuilder("CreditInfoEntity(id=");
        builder.append(id);
        builder.append(", productIdentifier=");
        builder.append(productIdentifier);
        HtmlTemplates.appendAll(builder, ", name=", name, ", description=", description);
        return builder.append(", creditText=").append(creditText).append(")").toString();
    }

}
