/*
 * Declares a boolean test over two long values.
 */
package app.core;

public interface LongPairPredicate {

    boolean test(long first, long second);
}
