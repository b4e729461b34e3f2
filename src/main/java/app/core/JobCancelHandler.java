package app.core;

public final class JobCancelHandler extends Lambda implements Function1 {
    public final CancellableCall job;

    public JobCancelHandler(CancellableCall call) {
        super(1);
        this.job = call;
    }

    @Override
    public final Object invoke(Object obj) {
        this.job.cancel();
        return Unit.INSTANCE;
    }
}
