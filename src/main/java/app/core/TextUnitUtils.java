/*
 * Packs a text unit into one long, with the unit type above bit 32 and the raw float bits of the
 * value in the low 32 bits, and splits it back apart. pack is the one encoder that sp and
 * UNSPECIFIED use, and asString reads both parts.
 */
package app.core;

public final class TextUnitUtils {
    public static final long TYPE_UNSPECIFIED = 0L;
    public static final long TYPE_SP = 4294967296L;
    public static final long TYPE_EM = 8589934592L;
    public static final TextUnitHolder[] TYPES = {new TextUnitHolder(TYPE_UNSPECIFIED), new TextUnitHolder(TYPE_SP), new TextUnitHolder(TYPE_EM)};
    public static final long UNSPECIFIED = pack(TYPE_UNSPECIFIED, Float.NaN);

    public static long pack(long type, float value) {
        // Masking to the low 32 bits stops a negative float's sign extension from reaching the
        // type bits; sp(1f) gives 0x1_3F80_0000.
        return type | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    public static long sp(float value) {
        return pack(TYPE_SP, value);
    }

    public static long getType(long packed) {
        // Keeps only bits 32 to 39, so the float bits never change the type read back.
        return packed & 1095216660480L;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static boolean isUnspecified(long packed) {
        return getType(packed) == TYPE_UNSPECIFIED;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String asString(long packed) {
        long type = getType(packed);
        if (type == TYPE_UNSPECIFIED) {
            return "Unspecified";
        }
        if (type == TYPE_SP) {
            return getValue(packed) + ".sp";
        }
        if (type == TYPE_EM) {
            return getValue(packed) + ".em";
        }
        return "Invalid";
    }
}
