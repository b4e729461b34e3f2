/*
 * An abstract generic subclass of TypedBase2 that adds only a public no-argument constructor.
 */
package app.core;

public abstract class TypedBaseAbstract<T> extends TypedBase2<T> {
    public TypedBaseAbstract() {}
}
