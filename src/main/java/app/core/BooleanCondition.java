/*
 * A single check() call that answers true or false.
 */
package app.core;

public interface BooleanCondition {
    boolean check();
}
