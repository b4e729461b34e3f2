/*
 * Stateless predicate that matches only values whose isCompleted is true, shared through a single
 * instance.
 */
package app.core;

final class FinishedPredicate implements Predicate2 {
    public static final FinishedPredicate INSTANCE = new FinishedPredicate();

    public FinishedPredicate() {
    }

    @Override // app.core.Predicate2
    public final Boolean matches(SuspendableValue value) {
        return Boolean.valueOf(value.isCompleted());
    }
}
