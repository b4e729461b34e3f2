/*
 * Holds a settable request factory and declares the cancel and request-creation callback
 * interfaces.
 */
package app.core;

public final class RequestCallbacks {
  public RequestFactory requestFactory;

  public interface Cancellable {
    void cancel();
  }

  public interface RequestFactory {

    RequestCore.Handle createRequest(long id, int priority);
  }
}
