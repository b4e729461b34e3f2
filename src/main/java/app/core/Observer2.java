package app.core;

/**
 * Single-method callback that receives an Event2.
 */
public interface Observer2<T> {
    public void onChanged(Event2 event);
}
