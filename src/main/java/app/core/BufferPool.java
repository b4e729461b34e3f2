/*
 * Declares a way to obtain a ByteBuffer by size and give it back.
 */
package app.core;

import java.nio.ByteBuffer;

public interface BufferPool {
	ByteBuffer acquire(int size);
	void release(ByteBuffer buffer);
}
