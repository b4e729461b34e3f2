/*
 * Abstract handle for a HasStatus result that can be cancelled, awaited with or without a timeout,
 * or delivered to a callback. Subclasses must implement those operations. Status listeners and
 * then throw UnsupportedOperationException unless overridden.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.TransformedResult;

public abstract class PendingResult<R extends HasStatus> {
    public interface StatusListener {
        void onStatusChanged();
    }

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultListener3<? super R> callback);

    public abstract void setResultCallback(ResultListener3<? super R> callback, long time, TimeUnit timeUnit);

    public abstract R await();

    public abstract R await(long time, TimeUnit timeUnit);

    public void addStatusListener(StatusListener statusListener) {
        throw new UnsupportedOperationException();
    }

    public <S extends HasStatus> TransformedResult<S> then(Transformer3<? super R, ? extends S> transform) {
        throw new UnsupportedOperationException();
    }
}
