package de.rendavia.mticket;

/**
 * Work that can be stopped before it finishes.
 */
public interface Cancelable {

    void cancel();

    boolean isCancelled();
}
