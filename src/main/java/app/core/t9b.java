/*
 * Subclass of d7b that only passes a binder and a descriptor to its superclass.
 */
package app.core;

import android.os.IBinder;

public final class t9b extends d7b {
    public t9b(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
