/*
 * Runnable that carries three untyped slots and an int selector, and runs one of three tasks
 * chosen by kind. Each branch casts owner, argument and payload to the types that task expects.
 * Whoever builds the object must therefore pass objects that match the kind, or run() fails with a
 * ClassCastException.
 */
package app.core;

import android.location.GnssStatus;
import android.view.View;

import java.util.concurrent.Executor;

public final class DeferredTask2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object payload;

    /**
     * kind comes last in the parameter list even though it is the first field.
     */
    public DeferredTask2(Object owner, Object argument, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public void run() {
        // 0 and 1 have their own branches; any other value falls to default.
        switch (this.kind) {
            case 0: {
                tb5.h callback = (tb5.h) this.owner;
                Executor executor = (Executor) this.argument;
                GnssStatus status = (GnssStatus) this.payload;
                if (callback.b == executor) {
                    qt3 listener = callback.a;
                }
                break;
            }
            case 1: {
                androidx.fragment.app.n controller = (androidx.fragment.app.c) this.owner;
                View view = (View) this.argument;
                androidx.fragment.app.c.b animationInfo = (androidx.fragment.app.c.a) this.payload;
                // endViewTransition(view) runs on controller.a before animationInfo.a() is called.
                controller.a.endViewTransition(view);
                animationInfo.a();
                break;
            }
            default: {
                rk7 database = (rk7) this.owner;
                h79 query = (h79) this.argument;
                sk7 program = (sk7) this.payload;
                query.a();
                throw null;
            }
        }

    }
}
