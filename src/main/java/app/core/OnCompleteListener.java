/*
 * Callback whose single method takes no arguments and returns nothing.
 */
package app.core;

public interface OnCompleteListener<TResult> {
    void onComplete();
}
