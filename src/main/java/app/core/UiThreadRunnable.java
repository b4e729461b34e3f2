package app.core;

public final class UiThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiThreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                TicketListFragment3 fragment = (TicketListFragment3) this.target;
                fragment.reloadChildren();
                fragment.scheduleNextRefresh();
                return;
        }
    }
}
