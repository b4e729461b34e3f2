package app.core;

/**
 * This carries no state: every instance equals every other, and hashCode depends only on the
 * class, so it agrees with equals.
 */
public final class FinishComposingTextCommand implements xl2 {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return kr7.a(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
