/*
 * A generic TypeHolder implementation with an empty body, adding no state or behavior of its own.
 */
package app.core;

public class GenericWrapper<T> implements TypeHolder<T> {}
