/*
 * Single-method contract that turns a TransformInput into a result of type R.
 */
package app.core;

public interface Transformer2<R> {
    R transform(TransformInput input);
}
