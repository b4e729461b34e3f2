/*
 * Immutable pair of a BigDecimal amount and a currency string, with value-based equality, hashing
 * and text. Both fields are checked to be non-null in the constructor.
 */
package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class Price {
    public final BigDecimal amount;
    public final String currency;

    public Price(BigDecimal amount, String currency) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Price)) {
            return false;
        }
        Price otherPrice = (Price) other;
        // BigDecimal equality includes scale, so 1.0 and 1.00 of the same currency are different
        // prices, and their hashes differ as well.
        return Intrinsics.areEqual(this.amount, otherPrice.amount) && Intrinsics.areEqual(this.currency, otherPrice.currency);
    }

    @Override
    public final int hashCode() {
        // Hash is amount's hash times 31 plus the currency's hash, matching the two fields
        // compared in equals.
        return (this.amount.hashCode() * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "Price(amount=" + this.amount + ", currency=" + this.currency + ')';
    }
}
