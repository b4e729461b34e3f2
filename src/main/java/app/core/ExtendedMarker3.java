package app.core;

import kotlin.coroutines.Continuation;

/**
 * A ticket security provider, as AztecBarcodeEncoder is one: handleKey gives the provider for a
 * ticket's key.
 */
public interface ExtendedMarker3 {
    Object handleKey(TicketKey key, Continuation<? super ExtendedMarker3> completion);
}
