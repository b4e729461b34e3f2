/*
 * Runs a static initializer that sizes an int array to the number of EventType constants and
 * writes 1 and 2 into its first two slots.
 */
package app.core;

public final class EventTypeMappings {

    public static final class EventTypeOrdinalMap {
        static {
            int[] iArr = new int[EventType.values().length];
            try {
                iArr[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                EventType type = EventType.FRAUD_BEOUT_IMMINENT;
                iArr[1] = 2;
            } catch (NoSuchFieldError e2) {
            }
        }
    }
}
