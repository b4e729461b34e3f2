package app.core;

public abstract class PlaceholderContract {

    /**
     * An observable of PlaceholderRecord values with a matching listener type.
     */
    @ClassRetained
    public interface PlaceholderObservable extends Observable<PlaceholderRecord> {

        interface PlaceholderListener extends Observable.Listener<PlaceholderRecord> {
        }
    }
}
