/*
 * When the attached dialog is dismissed, asks PermissionUtils to request the contacts permission
 * for the hosting timetable search fragment.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.Fragment fragment;

    public DismissListener(TimetableSearchFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PermissionUtils.requestContactsPermission(this.fragment);
    }
}
