package app.core;

import java.util.Iterator;

public abstract class Emitter<T> {
    /**
     * emit takes an untyped value, unlike emitAll, whose elements are bound to T.
     */
    public abstract void emit(Object value, io1 continuation);

    public abstract Object emitAll(Iterator<? extends T> iterator, io1<? super rba> continuation);
}
