package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Two callback lists and an open flag, kept next to a lock object.
 */
public final class PendingActions
{
	public final Object lock = new Object();
	public List<kotlin.coroutines.Continuation<rba>> pendingCallbacks = new ArrayList<>();
	public List<kotlin.coroutines.Continuation<rba>> runningCallbacks = new ArrayList<>();
	public boolean open = true;
}
