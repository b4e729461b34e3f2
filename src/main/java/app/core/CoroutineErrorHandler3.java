/*
 * Holds a suspending handler that receives a Throwable together with the Ktor HttpRequest it
 * belongs to.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class CoroutineErrorHandler3 implements jw3 {
    public final Function3<Throwable, io.ktor.client.request.HttpRequest, kotlin.coroutines.Continuation<? super Unit>, Object> handler;

    public CoroutineErrorHandler3(Function3<? super Throwable, ? super io.ktor.client.request.HttpRequest, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> handler) {
        // The cast through raw Function3 drops the wildcard variance so the field can be invoked
        // with exact types; the same function object is stored.
        this.handler = (Function3<Throwable, io.ktor.client.request.HttpRequest, kotlin.coroutines.Continuation<? super Unit>, Object>) (Function3) handler;
    }
}
