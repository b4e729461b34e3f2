/*
 * Shared state only: a lock, pending and running lists of Unit continuations, and an open flag
 * that starts true.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PendingActions
{
	public final Object lock = new Object();
	public List<kotlin.coroutines.Continuation<Unit>> pendingCallbacks = new ArrayList<>();
	public List<kotlin.coroutines.Continuation<Unit>> runningCallbacks = new ArrayList<>();
	public boolean open = true;
}
