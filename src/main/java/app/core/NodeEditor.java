/*
 * Declares positional insert, move, remove and replace operations on nodes of type N; onEnd does
 * nothing by default.
 */
package app.core;

public interface NodeEditor<N> {
    N current();

    void add(N node);

    void clear();

    void flush();

    void insert(int index, N node);

    void move(int from, int to, int count);

    default void onEnd() {}

    void remove(int index, int count);

    void set(int index, N node);
}
