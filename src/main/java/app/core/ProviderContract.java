/*
 * Groups a Listener type, an Observable of Event values, with its matching callback type.
 */
package app.core;

public abstract class ProviderContract {
    public interface Listener extends Observable<Event> {
        interface ListenerCallback extends Observable.Callback<Event> {}
    }
}
