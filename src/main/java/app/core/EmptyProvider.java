/*
 * Implements the binding factory with a get that never returns; each call throws a
 * NullPointerException.
 */
package app.core;

public final class EmptyProvider implements BindingFactory {
    @Override
    public final Object get() {
        throw null;
    }
}
