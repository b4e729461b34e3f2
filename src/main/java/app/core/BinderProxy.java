package app.core;

import android.os.IBinder;

/**
 * Proxy that forwards calls to a remote binder.
 */
public final class BinderProxy extends BaseBinderProxy implements RemoteService {
    /**
     * All behaviour comes from BaseBinderProxy; this class only adds the RemoteService type.
     */
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
