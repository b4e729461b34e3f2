/*
 * Base IntSource whose get is final and returns 0 for every subclass.
 */
package app.core;

public abstract class DefaultZeroSource implements IntSource {
    @Override
    public final int get() {
        return 0;
    }
}
