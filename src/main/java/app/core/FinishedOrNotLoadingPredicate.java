/*
 * Stateless predicate that matches a value which is completed or not active. Only an active,
 * uncompleted value fails.
 */
package app.core;

final class FinishedOrNotLoadingPredicate implements Predicate2 {
    public static final FinishedOrNotLoadingPredicate INSTANCE = new FinishedOrNotLoadingPredicate();

    public FinishedOrNotLoadingPredicate() {
    }

    @Override // app.core.Predicate2
    public final Boolean matches(SuspendableValue value) {
        return Boolean.valueOf(value.isCompleted() || !value.isActive());
    }
}
