/*
 * Encodes an Iterable by passing each element, in iteration order, to the wrapped ElementEncoder
 * with the same ValueWriter; a null value writes nothing and a non-Iterable value fails the cast.
 */
package app.core;

import java.util.Iterator;

import javax.annotation.Nullable;

public final class IterableAdapter extends ElementEncoder {

    public final ElementEncoder delegate;

    public IterableAdapter(ElementEncoder elementEncoder) {
        this.delegate = elementEncoder;
    }

    @Override
    public final void encode(ValueWriter valueWriter, @Nullable Object obj) {
        Iterable iterable = (Iterable) obj;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.delegate.encode(valueWriter, it.next());
            }
        }
    }
}
