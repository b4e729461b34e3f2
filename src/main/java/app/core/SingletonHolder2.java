/*
 * Holds one eagerly created SingletonHolder2 in a static field and declares nothing else.
 */
package app.core;

public final class SingletonHolder2 {
    public static final SingletonHolder2 instance = new SingletonHolder2();
}
