package app.core;

public abstract class ListenerBase<A extends ApiDefinition.Client, L> {
    public final ListenerRegistry.Key listenerKey;

    public ListenerBase(ListenerRegistry.Key<L> key) {
        this.listenerKey = key;
    }
}
