package app.core;

/**
 * Pairs a listener map keyed by ListenerKey with a lock object.
 */
public final class ListenerRegistry {
    public final FloatUtils lock = new FloatUtils();
    public final PairMap<ListenerKey, ListenerEntry> listeners = new PairMap<>();
}
