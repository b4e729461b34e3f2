package app.core;

/**
 * An observer config that subclasses connect to a tree through attach and disconnect through
 * detach.
 */
public abstract class ElementObserverConfig extends ServiceConfig implements ElementObserver {
    public abstract void attach(ObserverTree.ConnectionState tree);

    public abstract void detach();
}
