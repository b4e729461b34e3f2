/*
 * ValueFactory whose get() always throws NullPointerException through throw null.
 */
package app.core;

public final class NullValueFactory implements ValueFactory {
    @Override
    public final Object get() {
        throw null;
    }
}
