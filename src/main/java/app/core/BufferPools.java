/*
 * Shares one static ktor pool that hands out fresh 4096-byte arrays on demand, with a pool
 * capacity of 128.
 */
package app.core;

import io.ktor.utils.io.pool.ObjectPool;

public final class BufferPools {
    public static final ObjectPool<byte[]> bufferPool = new io.ktor.utils.io.pool.DefaultPool<byte[]>(128) {
        @Override
        public final byte[] produceInstance() {
            return new byte[4096];
        }
    };
}
