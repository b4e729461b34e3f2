package app.core;

public final class RunOnSubscribe extends i91 {
    public final y5 action;

    public RunOnSubscribe(y5 action2) {
        this.action = action2;
    }

    @Override
    public final void e(y91 observer) {
        rn3.e emptyRunnable = rn3.b;
        ir7<Runnable> disposable = new k28(emptyRunnable);
        observer.e(disposable);
        if (disposable.j()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable e) {
            mp0.F0(e);
            // Once disposed, the observer no longer listens, so the error goes to b38.a instead.
            if (disposable.j()) {
                b38.a(e);
            } else {
                observer.a(e);
            }
            return;
        }
        // Completion is not signalled if the subscription was disposed while the action ran.
        if (disposable.j()) {
            return;
        }
        observer.b();
    }
}
