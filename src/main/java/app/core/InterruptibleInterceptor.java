/*
 * Coil interceptor that checks for thread interruption before and after passing the request down
 * the chain. Thread.sleep(0) throws InterruptedException when the thread's interrupt flag is set,
 * and each such case becomes an InterruptedIOException. Any throwable then leaves unwrapped
 * through sneakyThrow.
 */
package app.core;

import java.io.InterruptedIOException;
import coil.intercept.Interceptor;
import coil.intercept.RealInterceptorChain;

public class InterruptibleInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            try {
                Thread.sleep(0L);
            } catch (InterruptedException unused2) {
                throw new InterruptedIOException();
            }
            Response chainProceed = chain.proceed(chain.request);
            try {
                // This second check catches an interrupt that arrived while the chain ran; the
                // chain's result is then discarded.
                Thread.sleep(0L);
                return chainProceed;
            } catch (InterruptedException unused) {
                throw new InterruptedIOException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
