/*
 * A SelectionChecker that answers both the readiness check and every candidate check with the one
 * boolean fixed at construction.
 */
package app.core;

public final class ConstantPredicate implements SelectionChecker {

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean isReady() {
        return value;
    }

    @Override
    public final boolean isAllowed(Candidate input) {
        return value;
    }

    public final boolean value;
}
