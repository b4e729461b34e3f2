/*
 * Java signature of a Kotlin suspend function: the continuation receives the event list, and the
 * Object return is either the result or the suspension marker.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.peer.invocation.InvocationEvent;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface InvocationRepository {
    Object queryAllByTimeDesc(Continuation<? super List<? extends InvocationEvent>> continuation);
}
