/*
 * Three validity states with explicit int codes 0 to 2 that don't depend on declaration order.
 */
package app.core;

public enum ValidityState {
    VALID(0),
    CREDIT(1),
    EXPIRED(2);

    public final int value;

    ValidityState(int i) {
        this.value = i;
    }
}
