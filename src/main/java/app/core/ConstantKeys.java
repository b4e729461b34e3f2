package app.core;

/**
 * Holds long constants copied from PaletteTokens under key names. Four entries alias other keys
 * instead of reading PaletteTokens directly. Every value is fixed during class initialization, and
 * nothing is computed.
 */
public final class ConstantKeys{
    public static final long KEY_A = PaletteTokens.i;
    public static final long KEY_B = PaletteTokens.f;
    public static final long KEY_C = PaletteTokens.d;
    public static final long KEY_D = PaletteTokens.j;
    public static final long KEY_E = PaletteTokens.w;
    public static final long KEY_F = PaletteTokens.k;
    /**
     * Same value as KEY_F. KEY_N in turn copies this field, so both equal PaletteTokens.k.
     */
    public static final long KEY_G = ConstantKeys.KEY_F;
    public static final long KEY_H = PaletteTokens.c;
    public static final long KEY_I = PaletteTokens.g;
    public static final long KEY_J = PaletteTokens.u;
    public static final long KEY_K = PaletteTokens.y;
    public static final long KEY_L = PaletteTokens.B;
    public static final long KEY_M = PaletteTokens.F;
    public static final long KEY_N = ConstantKeys.KEY_G;
    public static final long KEY_O = PaletteTokens.q;
    public static final long KEY_P = PaletteTokens.I;
    public static final long KEY_Q = PaletteTokens.M;
    public static final long KEY_R = PaletteTokens.p;
    public static final long KEY_S = PaletteTokens.n;
    public static final long KEY_T = PaletteTokens.x;
    public static final long KEY_U = PaletteTokens.v;
    public static final long KEY_V = PaletteTokens.h;
    public static final long KEY_W = PaletteTokens.E;
    public static final long KEY_X = PaletteTokens.C;
    /**
     * KEY_Y repeats KEY_A and KEY_Z repeats KEY_S. Each alias names a field declared above it, so
     * static initialization reads the value already assigned to it.
     */
    public static final long KEY_Y = ConstantKeys.KEY_A;
    public static final long KEY_Z = ConstantKeys.KEY_S;
    public static final long KEY_UPPER_A = PaletteTokens.L;
    public static final long KEY_UPPER_B = PaletteTokens.J;
}
