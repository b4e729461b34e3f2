/*
 * Dialog button for the dashboard. Mode 1 reloads through the view model's refresh; any other mode
 * opens the personal-data screen for a result with request code 2.
 */
package eos;

import android.content.DialogInterface;

public final class DashboardDialogAction implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final int mode;

    public DashboardDialogAction(DashboardFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1:
                fragment.getViewModel().refresh();
                return;
            default:
                fragment.startActivityForResult(fragment.getCommonIntents().getPersonalDataIntent(), 2);
        }
    }
}
