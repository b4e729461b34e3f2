/*
 * Holds the core word operations of a ChaCha-style stream cipher, working in place on a 16-word
 * int state. quarterRound mixes four chosen words, doubleRounds applies the column and diagonal
 * pattern repeatedly, and toIntArray turns bytes into little-endian words, as used for CONSTANTS.
 * Additions wrap modulo 2^32 through Java int overflow, which the round function relies on.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class StreamCipherCore {

    // ChaCha quarter round on four words of the state
    public static void quarterRound(int i, int i2, int i3, int i4, int[] state) {
        int[] iArr = state;
        iArr[i] = iArr[i] + iArr[i2];
        iArr[i4] = iArr[i] ^ iArr[i4];
        // Java masks int shift counts to five bits, so ">>> -16" shifts by 16 and the pair forms a
        // rotate left by 16; likewise, -12, -8 and -7 give rotations by 12, 8 and 7.
        iArr[i4] = (iArr[i4] >>> -16) | (iArr[i4] << 16);
        iArr[i3] = iArr[i3] + iArr[i4];
        iArr[i2] = iArr[i3] ^ iArr[i2];
        iArr[i2] = (iArr[i2] >>> -12) | (iArr[i2] << 12);
        iArr[i] = iArr[i] + iArr[i2];
        iArr[i4] = iArr[i] ^ iArr[i4];
        iArr[i4] = (iArr[i4] >>> -8) | (iArr[i4] << 8);
        iArr[i3] = iArr[i3] + iArr[i4];
        iArr[i2] = iArr[i3] ^ iArr[i2];
        iArr[i2] = (iArr[i2] >>> -7) | (iArr[i2] << 7);
    }

    // Ten double rounds: column rounds followed by diagonal rounds
    public static void doubleRounds(int[] input) {
        for (int x = 0; x < 10; x++) {
            // The state is treated as a 4x4 grid in row order, so indices 0, 4, 8, 12 form the
            // first column and 0, 5, 10, 15 the main diagonal; the array needs at least 16
            // entries.
            quarterRound(0, 4, 8, 12, input);
            quarterRound(1, 5, 9, 13, input);
            quarterRound(2, 6, 10, 14, input);
            quarterRound(3, 7, 11, 15, input);
            quarterRound(0, 5, 10, 15, input);
            quarterRound(1, 6, 11, 12, input);
            quarterRound(2, 7, 8, 13, input);
            quarterRound(3, 4, 9, 14, input);
        }
    }

    // "expand 32-byte k"
    public static final int[] CONSTANTS = toIntArray(new byte[] {
            (byte)101, (byte)120, (byte)112, (byte)97,   // "expa"
            (byte)110, (byte)100, (byte)32,  (byte)51,   // "nd 3"
            (byte)50,  (byte)45,  (byte)98,  (byte)121,  // "2-by"
            (byte)116, (byte)101, (byte)32,  (byte)107   // "te k"
    });

    public static int[] toIntArray(byte[] bArr) {
        // Wraps the bytes in little-endian order; the int view covers only whole 4-byte groups, so
        // 16 bytes give 4 words and any trailing 1 to 3 bytes are ignored.
        IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] iArr = new int[asIntBuffer.remaining()];
        asIntBuffer.get(iArr);
        return iArr;
    }
}
