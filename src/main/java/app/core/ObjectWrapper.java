package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface with the descriptor {@code com.google.android.gms.dynamic.IObjectWrapper}.
 */
public interface ObjectWrapper extends IInterface {

    /** Base class for local implementations of {@link ObjectWrapper} */
    abstract class Stub extends BaseNodeImpl implements ObjectWrapper {

        /**
         * Returns the local {@link ObjectWrapper} of the binder, or a proxy for a remote one.
         *
         * @param binder remote binder object
         * @return An {@link ObjectWrapper} representing the binder, or {@code null} if it is null.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            // The descriptor must match the one the local stub registers. Otherwise a same-process
            // binder is still wrapped in a proxy.
            IInterface queryLocalInterface =
                    binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            // Used only when the binder has no local ObjectWrapper, typically when it lives in
            // another process.
            return new ObjectWrapperProxy(binder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
        }

        public Stub(String str, int i) {
            super(str, i);
        }
    }
}
