/*
 * Base for a stream cipher with 64-byte blocks and a key of exactly 32 bytes. Subclasses decide
 * the nonce length and, through runRounds, the starting words for a nonce and block counter.
 * keystreamBlock turns those words into one 64-byte keystream block. encrypt walks the input block
 * by block, numbering blocks from initialCounter, and XORs each keystream block over the input
 * into the output.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

public abstract class ChaCha20Cipher {
    public final int initialCounter;
    public final int[] state;

    public abstract int[] runRounds(int[] iArr, int counter);

    public abstract int nonceSize();

    public ChaCha20Cipher(int counter, byte[] bArr) throws InvalidKeyException {
        if (bArr.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.state = StreamCipherCore.toIntArray(bArr);
        this.initialCounter = counter;
    }

    public final ByteBuffer keystreamBlock(int counter, byte[] nonce) {
        int[] runRounds = runRounds(StreamCipherCore.toIntArray(nonce), counter);
        // The copy is scrambled by doubleRounds while the original is kept, so the unscrambled
        // words can be added back word by word below. The additions wrap on int overflow.
        int[] copyOf = Arrays.copyOf(runRounds, runRounds.length);
        StreamCipherCore.doubleRounds(copyOf);
        for (int i = 0; i < runRounds.length; i++) {
            runRounds[i] = runRounds[i] + copyOf[i];
        }
        // Sixteen ints written little-endian fill exactly 64 bytes, so runRounds must return at
        // least 16 words.
        ByteBuffer order = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        order.asIntBuffer().put(runRounds, 0, 16);
        return order;
    }

    public final void encrypt(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length != nonceSize()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceSize());
        }
        int remaining = input.remaining();
        // Example: 100 input bytes gives 1 full block. The loop runs twice: first it XORs 64 bytes
        // with counter initialCounter, then 36 bytes with initialCounter + 1. A 128-byte input
        // ends with a third pass that XORs 0 bytes.
        int i = remaining / 64;
        for (int i2 = 0; i2 < i + 1; i2++) {
            ByteBuffer keystreamBlock = keystreamBlock(this.initialCounter + i2, nonce);
            if (i2 == i) {
                DimensionUtils.xor(output, input, keystreamBlock, remaining % 64);
            } else {
                DimensionUtils.xor(output, input, keystreamBlock, 64);
            }
        }
    }
}
