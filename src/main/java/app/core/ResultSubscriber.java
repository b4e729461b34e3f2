/*
 * A result subscriber that reports every throwable as not recoverable. Everything else comes from
 * AbstractResultSubscriber.
 */
package app.core;

public final class ResultSubscriber<T> extends AbstractResultSubscriber<T> {

    @Override
    public final boolean recoverable(Throwable throwable) {
        return false;
    }

    public ResultSubscriber(ExecutionContext context, ResultCallback callback) {
        super(context, callback);
    }
}
