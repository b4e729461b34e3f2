package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * An observer config that subclasses connect to a tree through attach and disconnect through
 * detach.
 */
public abstract class ElementObserverConfig extends Observable implements Observer {
    public abstract void attach(ObserverTree.ConnectionState tree);

    public abstract void detach();
}
