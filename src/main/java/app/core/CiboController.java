package app.core;

public interface CiboController {

  CiboCredentials getState();

  boolean isActive();

  public interface Callback {
    void onFinished();
  }

  /**
   * start takes a CiboSession.Listener, not the nested Callback type.
   */
  void start(CiboSession.Listener callback);
}
