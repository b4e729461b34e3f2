/*
 * Declares the two suspending hooks a subclass supplies: emit for one value and emitAll for every
 * item of an iterator.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.Iterator;

public abstract class Emitter<T> {
    public abstract void emit(Object value, kotlin.coroutines.Continuation continuation);

    public abstract Object emitAll(Iterator<? extends T> iterator, kotlin.coroutines.Continuation<? super Unit> continuation);
}
