/*
 * Predicate over a SuspendableValue. A nested holder exposes the finished and the
 * finished-or-not-loading instances as shared constants.
 */
package app.core;

public interface Predicate2 {

    public static final class Predicates {
        public static final Predicates INSTANCE = new Predicates();
        public static final Predicate2 FINISHED = FinishedPredicate.INSTANCE;
        public static final Predicate2 FINISHED_OR_NOT_LOADING = FinishedOrNotLoadingPredicate.INSTANCE;
    }

    Predicates PREDICATES = Predicates.INSTANCE;

    Boolean matches(SuspendableValue value);
}
