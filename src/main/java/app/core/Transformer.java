package app.core;

/**
 * Maps one input value to one output value.
 */
public interface Transformer<I, O> {
    O apply(I i);
}
