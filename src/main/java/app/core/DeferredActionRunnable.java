package app.core;

import android.content.Intent;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 expects a TicketListFragment3.Refresher target. Any other kind expects a
     * TicketListFragment2, and a mismatch throws ClassCastException.
     */
    @Override
    public final void run() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                TicketListFragment3 ticketListFragment3 = ((TicketListFragment3.Refresher) obj).fragment;
                // Children are reset before the next refresh is scheduled.
                ticketListFragment3.resetChildren();
                ticketListFragment3.scheduleNextRefresh();
                break;
            default:
                androidx.fragment.app.Fragment fragment = (TicketListFragment2) obj;
                int defaultMode = TicketListFragment2.defaultMode;
                fragment.getClass();
                LaunchIntentRegistry.companion.getClass();
                Intent intent;
                // Without a current registry entry, or when it returns no intent, nothing is
                // launched.
                if (LaunchIntentRegistry.current != null) {
                    intent = LaunchIntentRegistry.accessor.get().getLaunchIntent();
                } else {
                    intent = null;
                }
                if (intent != null) {
                    fragment.startActivity(intent);
                }
                break;
        }
    }
}
