/*
 * Predicate whose test depends on kind: 0 checks whether a Ticket has a fare, and any other value
 * accepts only null items.
 */
package app.core;

import java.util.Objects;
import java.util.function.Predicate;

public final class SelectionPredicate implements Predicate {

        public final int kind;

        public SelectionPredicate(int kind) {
            this.kind = kind;
        }

        @Override
        public final boolean test(Object obj) {
            switch (kind) {
                case 0:
                    return ((Ticket) obj).hasFare();
                default:
                    return Objects.isNull((BaseOptionItem) obj);
            }
        }
}
