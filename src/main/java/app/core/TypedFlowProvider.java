/*
 * An animation spec that can turn itself into a vectorized spec for a given value-to-vector
 * converter.
 */
package app.core;

public interface TypedFlowProvider<T> extends AnimSpec<T> {

    <V extends AnimationVectorBase> VectorizedSpec<V> vectorize(VectorConverter<T, V> converter);
}
