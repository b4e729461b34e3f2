package app.core;

/**
 * State of the journey planner's screen session; MainTabActivity sets it to -1 (no session) when
 * it is destroyed.
 */
public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    public final State state = new State();

    public static final class State {
        public int value = -1;

        public final void update(int value) {
            this.value = value;
        }
    }
}
