package app.core;

import coil.request.ViewTargetRequestDelegate;

@z42(c="coil.request.ViewTargetRequestManager$dispose$1", f="ViewTargetRequestManager.kt", l={}, m="invokeSuspend")
public final class ViewTargetDisposeAction extends m89 implements dn3 {

    public final ama manager;

    public ViewTargetDisposeAction(ama manager, io1<? super ViewTargetDisposeAction> ctrl) {
        super(2, (io1) ctrl);
        this.manager = manager;
    }

    @Override
    public final io1<rba> h(Object obj, io1<?> ctrl) {
        return (io1<rba>) (io1) new ViewTargetDisposeAction(manager, (io1) ctrl);
    }

    // Every call runs a fresh instance made by h, never this one.
    @Override
    public final Object invoke(Object controller, Object ctrl) {
        return ((ViewTargetDisposeAction) (Object) h(controller, (io1) ctrl)).n(rba.a);
    }

    @Override
    public final Object n(Object context) {
        vp1 coroutineSingletons = vp1.COROUTINE_SUSPENDED;
        mp0.H0(context);
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.manager.c;
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.e.h(null);
            xla xlaVar = viewTargetRequestDelegate.c;
            // The h75 check runs first and is separate from the delegate's own call on d below,
            // which always runs when a delegate exists.
            if (xlaVar instanceof h75) {
                viewTargetRequestDelegate.d.c((h75) xlaVar);
            }
            viewTargetRequestDelegate.d.c(viewTargetRequestDelegate);
        }
        // This is cleared even when it was already null, so repeated runs only repeat this
        // assignment.
        this.manager.c = null;
        return rba.a;
    }
}
