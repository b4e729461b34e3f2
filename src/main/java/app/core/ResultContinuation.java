/*
 * Generic interface with two type parameters and no declared methods.
 */
package app.core;

public interface ResultContinuation<TResult, TContinuationResult> {
}
