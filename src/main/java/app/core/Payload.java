/*
 * Pairs an integer type tag with a byte array; both are fixed at construction.
 */
package app.core;

public final class Payload {
    public final int type;
    public final byte[] data;

    public Payload(int i, byte[] bArr) {
        this.type = i;
        this.data = bArr;
    }
}
