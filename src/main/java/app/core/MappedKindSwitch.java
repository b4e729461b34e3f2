/*
 * Switch lookup table for MappedKind, filled once when WhenMappings is first loaded. A switch
 * reads the slot for a constant's ordinal and branches on the stored case number; the case numbers
 * follow the order in which branches are written, not the ordinal order. Each of ordinals 0 to 19
 * gets exactly one case number from 1 to 20.
 */
package app.core;

public final class MappedKindSwitch {
    // Maps MappedKind ordinals to the branch numbers of a switch.
    public static final class WhenMappings {
        /**
         * Read by a switch as mapping[ordinal]; 0 means no listed case, so the switch falls to its
         * default branch.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the number of MappedKind constants; slots that are never written stay 0.
            int[] mapping = new int[MappedKind.values().length];
            // Each write has its own try block, so a NoSuchFieldError leaves only that slot at 0
            // and the remaining slots are still filled.
            try {
                // Example: ordinal 5 maps to case 1, ordinal 4 to case 2, and ordinal 7, written
                // last, to case 20.
                mapping[5] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[4] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[0] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[1] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                // The largest index is 19, so MappedKind needs at least 20 constants; a smaller
                // array throws ArrayIndexOutOfBoundsException, which these catch blocks do not
                // handle.
                mapping[19] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[2] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[3] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[16] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[8] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[17] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[18] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[6] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[9] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[10] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[11] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[12] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[13] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[14] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[15] = 19;
            } catch (NoSuchFieldError e) {}
            try {
                MappedKind.Companion companion = MappedKind.Companion;
                mapping[7] = 20;
            } catch (NoSuchFieldError e) {}
            // Assigned only after every slot is filled; the array is mutable, so callers must only
            // read it.
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
