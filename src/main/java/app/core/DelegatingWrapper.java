/*
 * Wrapper that only stores the delegate passed to its constructor.
 */
package app.core;

public final class DelegatingWrapper implements Wrapper {
    public final WrappedDelegate delegate;

    public DelegatingWrapper(WrappedDelegate delegate) {
        this.delegate = delegate;
    }
}
