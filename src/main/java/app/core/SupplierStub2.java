/*
 * Factory whose get throws a NullPointerException instead of returning a value.
 */
package app.core;

public final class SupplierStub2 implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
