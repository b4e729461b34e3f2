package app.core;

/**
 * Supplies its value as a primitive int through count().
 */
public interface CountProvider2 extends qt8<Integer> {
    int count();
}
