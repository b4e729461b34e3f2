/*
 * Two states: one shared ActiveState instance and separately created IdleState objects.
 */
package app.core;

public abstract class SealedState2 {

    public static final class IdleState extends SealedState2 {
    }

    public static final class ActiveState extends SealedState2 {
        public static final ActiveState INSTANCE = new ActiveState();
    }
}
