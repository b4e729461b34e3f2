/*
 * Value object pairing a product selection with a cart state, with equality and hashing over both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationEvent {
    public final ProductSelection type;
    public final CartState cartContext;

    /**
     * Both arguments are required, so hashCode and equals never see a null field.
     */
    public ValidationEvent(ProductSelection type, CartState cartContext) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(cartContext, "cartContext");
        this.type = type;
        this.cartContext = cartContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ValidationEvent)) {
            return false;
        }

        ValidationEvent other = (ValidationEvent) o;
        // type is compared by reference, and cartContext through equals.
        if (this.type != other.type) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cartContext, other.cartContext)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // For a type hash of 2 and a cart hash of 5, the result is 2*31+5 = 67.
        int result = this.type.hashCode();

        result = result * 31;

        result = result + this.cartContext.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        ProductSelection type = this.type;
        CartState cartContext = this.cartContext;
        return "ValidationEvent(type=" + type + ", cartContext=" + cartContext + ")";
    }
}
