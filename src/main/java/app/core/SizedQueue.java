/*
 * PollableQueue that adds capacityFor, mapping a maxPriority value to an int.
 */
package app.core;

public interface SizedQueue<T> extends PollableQueue<T> {

    int capacityFor(int maxPriority);
}
