package app.core;

/**
 * Receives states of type {@code S}.
 *
 * @param <S> the state type
 */
public abstract class StateSubscriber<S> {

  /**
   * Called with a state.
   */
  public abstract void onChanged(S state);

  /**
   * Hook with an empty default implementation.
   */
  public void onStart() {
  }
}
