/*
 * Abstraction over the invocation store that returns a list of recorded invocation events.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.peer.invocation.InvocationEvent;

import java.util.List;

public interface InvocationPeerWrapper {
    List<InvocationEvent> queryAllByTimeDesc();
}
