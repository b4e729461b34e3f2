package app.core;

public final class BufferPools {
    /**
     * Every buffer this pool creates is 4096 bytes long.
     */
    public static final ObjectPool<byte[]> bufferPool = new ObjectPool<byte[]>(128) {
        @Override
        public final byte[] create() {
            return new byte[4096];
        }
    };
}
