/*
 * A closed set of four singleton screen states (empty, error, idle and loading), each reachable
 * only through its INSTANCE field. Since each has exactly one object, comparing states by identity
 * is enough.
 */
package app.core;

public abstract class ScreenState extends SimpleNamed {

    public static final class EmptyState extends ScreenState {

        public static final EmptyState INSTANCE = new EmptyState();
    }

    public static final class ErrorState extends ScreenState {
        public static final ErrorState INSTANCE = new ErrorState();
    }

    public static final class IdleState extends ScreenState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class LoadingState extends ScreenState {
        public static final LoadingState INSTANCE = new LoadingState();
    }
}
