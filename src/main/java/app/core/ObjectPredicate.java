/*
 * A single-method test that accepts or rejects any object.
 */
package app.core;

public interface ObjectPredicate {
    boolean accept(Object curr);
}
