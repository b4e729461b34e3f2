/*
 * Holds a switch lookup table that turns MovementState ordinals into case numbers.
 */
package app.core;

public final class MovementStateMap {
    // switch lookup table over the MovementState constants
    public static final class WhenMappings {
        static {
            // Sized to the number of constants; slots never set stay 0. Each assignment sits in
            // its own try catching NoSuchFieldError, so a failure in one leaves the others in
            // place. Ordinal 6 gets case 1, 4 gets 2, 2 gets 3, 5 gets 4, 0 gets 5, 1 gets 6, 3
            // gets 7 and 7 gets 8.
            int[] mapping = new int[MovementState.values().length];
            try {
                mapping[6] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[4] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[5] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[0] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[1] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[3] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                MovementState state = MovementState.STILL;
                mapping[7] = 8;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
