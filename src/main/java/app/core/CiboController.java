/*
 * Controller contract: credentials, an active flag, and start, which reports completion through
 * Callback.onFinished.
 */
package app.core;

public interface CiboController {

  CiboCredentials getCredentials();

  boolean isActive();

  public interface Callback {
    void onFinished();
  }

  void start(Callback callback);
}
