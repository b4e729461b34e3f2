/*
 * Result of looking up a customer: either the NotFound singleton or a Success that wraps the
 * CustomerDto found. Both variants define value equality, a hash code and readable text.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class CustomerLookupResult {

    public static final class NotFound extends CustomerLookupResult {
        public static final NotFound INSTANCE = new NotFound();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Every NotFound equals every other NotFound, which matches its constant hash code.
            if (!(obj instanceof NotFound)) {
                return false;
            }
            NotFound notFound = (NotFound) obj;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1449738177;
        }

        @Override
        public final String toString() {
            return "NotFound";
        }
    }

    public static final class Success extends CustomerLookupResult {
        public final CustomerDto customerDto;

        public Success(CustomerDto customerDto) {
            this.customerDto = customerDto;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Equality and hash depend only on the wrapped dto; hashCode calls it directly, so a
            // non-null dto is expected.
            if (!Intrinsics.areEqual(this.customerDto, success.customerDto)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.customerDto.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(customerDto=" + this.customerDto + ")";
        }
    }
}
