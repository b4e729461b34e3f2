/*
 * A static initializer builds lookup tables indexed by the ordinals of MappedKind and MappedState.
 * The kind table gets 1 at ordinal 1, and the state table gets 1 at ordinal 0 and 2 at ordinal 1.
 */
package app.core;

public final class EnumSwitchMappingHolder {

    // Switch tables over the ordinals of MappedKind and MappedState
    public static final class Mappings {
        static {
            // Each array is sized to its enum's constant count, so every ordinal has a slot, and
            // the slots that are not set stay 0.
            int[] kindMapping = new int[MappedKind.values().length];
            try {
                kindMapping[1] = 1;
            } catch (NoSuchFieldError e) {
            }
            int[] stateMapping = new int[MappedState.values().length];
            try {
                stateMapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                stateMapping[1] = 2;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
