package app.core;

/**
 * Converts between IEEE 754 half-precision bit patterns held in a short and Java floats.
 */
public final class HalfFloat implements Comparable<HalfFloat> {
    public static final Helper helper;
    /**
     * The float 0.5F, built from its raw bits; used to rebuild subnormal half values.
     */
    public static final float HALF = Float.intBitsToFloat(1056964608);

    /**
     * Converts a {@code short} in IEEE 754 Half-Precision Floating-Point Standard (float16) to its
     * 32-bit single precision IEEE 754 Floating-Point Standard (float) equivalent.
     *
     * @param halfFloat 16-bit Half-Precision Floating-Point Standard (float16) to be converted
     * @return 32-bit single precision IEEE 754 Floating-Point Standard (float) equivalent of
     * {@code halfFloat}
     */
    public static final float halfToFloat(short halfFloat) {
        int s = halfFloat & 0x8000;
        // The 0x1f mask keeps sign bits out of the 5-bit exponent; s holds bit 15 and m the 10
        // mantissa bits.
        int e = (halfFloat & 0xffff) >>> 10 & 0x1f;
        int m = halfFloat & 0x3ff;
        int m_local;
        if (e == 0) {
            if (m != 0) {
                // Subnormal: putting m in the mantissa of 0.5F gives 0.5 + m·2^-24, so subtracting
                // 0.5 leaves exactly m·2^-24. For m = 1 that is about 5.96e-8.
                float result = Float.intBitsToFloat(m + 1056964608) - HALF;
                if (s != 0) {
                    return -result;
                } else {
                    return result;
                }
            }
            // Exponent and mantissa both zero is a signed zero; only the sign survives.
            e = 0;
            m_local = 0;
        } else if (e == 31) {
            e = 255;
            if (m != 0) {
                // NaN keeps its payload shifted up and forces the quiet bit; infinity has an empty
                // mantissa.
                m_local = 4194304 | m << 13;
            } else {
                m_local = m << 13;
            }
        } else {
            // Rebias from 15 to 127: half 0x3C00 has e = 15, which becomes 127, giving 1.0f.
            e += 112;
            m_local = m << 13;
        }
        return Float.intBitsToFloat(s << 16 | e << 23 | m_local);
    }

    /**
     * Converts a 32-bit single precision IEEE 754 Floating-Point Standard (float) value to its closest
     * IEEE 754 Half-Precision Floating-Point Standard (float16) representation.
     *
     * @param value 32-bit single precision float to be converted
     * @return 16-bit Half-Precision Floating-Point Standard (float16) bits of {@code value}
     */
    public static short floatToHalf(float value) {
        helper.getClass();
        int i = Float.floatToRawIntBits(value);
        int val = i >>> 31 << 15;
        int offs = (i >>> 23 & 255);
        int mantissa = i & 8388607;
        // Exponent rebiased from 127 to 15, so 1.0f gives 15 and the result 0x3C00.
        int bits = offs - 112;
        if (offs == 255) {
            // An all-ones float exponent maps to half infinity (31744). NaN also sets 512 so it
            // stays NaN after its payload is dropped.
            val |= 31744;
            if (mantissa != 0) {
                val |= 512;
            }
        } else {
            if (bits >= 31) {
                // overflow: infinity with the input's sign
                val |= 31744;
            } else {
                // Values below the normal half range become subnormals. Below -10, every mantissa
                // bit shifts out and only the signed zero remains.
                if (bits <= 0) {
                    if (bits >= -10) {
                        // Restores the implicit leading 1 before shifting, then rounds up when the
                        // highest discarded bit (4096) is set.
                        mantissa |= 8388608;
                        mantissa >>= 1 - bits;
                        if ((mantissa & 4096) != 0) {
                            mantissa += 8192;
                        }
                        val |= mantissa >> 13;
                    }
                } else {
                    val |= bits << 10;
                    val |= mantissa >> 13;
                    // Rounds on the first dropped bit. The carry can run into the exponent, so a
                    // full mantissa rounds to the next power of two or to infinity.
                    if ((i & 4096) != 0) {
                        val += 1;
                    }
                }
            }
        }
        return (short) val;
    }

    public static final class Helper {
    }

    static {
        Helper helper2 = new Helper();
        // helper must be assigned before the conversions below, because floatToHalf dereferences
        // it first.
        helper = helper2;
        floatToHalf(1.0f);
        floatToHalf(-1.0f);
    }
}
