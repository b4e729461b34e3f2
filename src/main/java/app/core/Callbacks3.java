/*
 * Groups callback interfaces: Listener reports a begin and an end, EventListener receives an error
 * as an HttpResponseStatus, and each Hook interface declares no methods.
 */
package app.core;

public class Callbacks3 {

    public interface Listener {
        void onBegin();
        void onEnd();
    }

    public interface AnyHook {}

    public interface BaseHook {}

    public interface EventHook {}

    public interface StateHook {}

    public interface ItemHook {}

    public interface ViewHook {}

    public interface DeviceHook {}

    public interface EventListener {
        void onError(HttpResponseStatus response);
    }
}
