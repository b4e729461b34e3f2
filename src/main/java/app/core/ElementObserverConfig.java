/*
 * Abstract RxJava Observable that also acts as an Observer, leaving subclasses to attach using a
 * Disposable consumer and to detach.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class ElementObserverConfig extends Observable implements Observer {
    public abstract void attach(Consumer<? super Disposable> tree);

    public abstract void detach();
}
