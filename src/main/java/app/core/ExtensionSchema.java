/*
 * Abstract base, generic in an extension-bound type T, that declares ten abstract operations over
 * map entries, message objects and plain objects. Subclasses supply every body.
 */
package app.core;

import java.util.Map;

public abstract class ExtensionSchema<T extends p93.a<T>> {
    public abstract void a(Map.Entry entry);

    public abstract io3.e b(r23 source, kr5 message, int number);

    public abstract p93<T> c(Object object);

    public abstract p93<T> d(Object object);

    public abstract boolean e(kr5 message);

    public abstract void f(Object object);

    public abstract Object g(Object object);

    public abstract void h(Object object);

    public abstract void i(Object object);

    public abstract void j(Map.Entry entry);
}
