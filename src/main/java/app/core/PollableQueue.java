/*
 * Queue contract: offer adds, poll takes the next item, plus clear and isEmpty.
 */
package app.core;

public interface PollableQueue<T> {

    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();

}
