package app.core;

/**
 * Holds content for an object, set with a composer and an int, and released again.
 */
public interface ComposeSlot {
    void release(Object obj);

    void setContent(Object obj, dn3<? super fe1, ? super Integer, rba> function2, fe1 composer, int i);
}
