package app.core;

import android.content.DialogInterface;

/**
 * Dialog button listener whose action is chosen by kind; target is cast to the type that kind
 * stands for.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public NegativeButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((BaseFragment) this.target).pendingContactIntent = null;
                return;
            case 3:
                TicketUserEditFragment.deleteTicketUser((TicketUserEditFragment) this.target);
                return;
            case 4:
                ((InfoOptionFragment) this.target).logout();
                return;
            case 5:
                ((ProfileImageViewType) this.target).launchCamera();
                return;
        }
    }
}
