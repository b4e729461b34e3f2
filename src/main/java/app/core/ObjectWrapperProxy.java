/*
 * A binder proxy that passes remote, descriptor and code to BaseBinderProxy and adds no members of
 * its own.
 */
package app.core;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseBinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
