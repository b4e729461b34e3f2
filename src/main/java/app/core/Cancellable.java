/*
 * Declares a single cancel operation for work that can be stopped.
 */
package app.core;

public interface Cancellable {

    void cancel();

}
