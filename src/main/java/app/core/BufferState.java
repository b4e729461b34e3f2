/*
 * Read-only view of a buffer's capacity, limit and position, plus a reset operation.
 */
package app.core;

public interface BufferState {
    int getCapacity();

    int getLimit();

    int getPosition();

    void reset();
}
