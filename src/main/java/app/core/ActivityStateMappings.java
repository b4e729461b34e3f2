/*
 * Builds a table sized to the number of ActivityState constants and fills slots 0 to 7 with the
 * values 1 to 8. Each slot is filled in its own try block that swallows NoSuchFieldError. The
 * table is a local variable of the static initializer, so it is built once when WhenMappings is
 * first loaded.
 */
package app.core;

public final class ActivityStateMappings {
    public static final class WhenMappings {
        static {
            // The length follows the enum's constant count, and any slot that is not assigned
            // below keeps the default 0.
            int[] mapping = new int[ActivityState.values().length];
            try {
                // A NoSuchFieldError in one block leaves only that slot at 0 and does not stop the
                // blocks after it.
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[5] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[6] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                ActivityState state = ActivityState.STILL;
                mapping[7] = 8;
            } catch (NoSuchFieldError e) {}
        }
    }
}
