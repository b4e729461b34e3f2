/*
 * Wraps another Sink, passed to the ck3 superclass, and turns IOExceptions from close, flush and U
 * into a failed flag plus a call to onError instead of letting them propagate. Once failed is set
 * it stays set. close and flush still reach the delegate after that.
 */
package app.core;

import kotlin.Unit;

import java.io.IOException;
import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.Sink;

public final class ErrorSwallowingSink extends ck3 {
    /**
     * Set by any caught IOException and never cleared, so every later U call takes the early path.
     */
    public boolean failed;
    public final Function1<IOException, Unit> onError;

    public ErrorSwallowingSink(Sink delegate, SinkErrorHandler onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            // Keeps the catch clause legal when the super method declares no IOException.
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            // The flag is set before onError runs, so the handler already sees failed as true.
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void U(Buffer source, long byteCount) {
        // After a failure the data is skipped instead of written.
        if (this.failed) {
            source.e0(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.U(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
