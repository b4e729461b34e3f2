/*
 * A platform DialogFragment that shows the dialog in its dialog field if one is set. Otherwise it
 * shows a bare AlertDialog that it creates once and reuses. Cancellation is forwarded to
 * cancelListener when one is set.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public final class ProgressDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    /**
     * The public no-argument constructor lets the system recreate the fragment after a
     * configuration change.
     */
    public ProgressDialogFragment() {
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        final DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // The fallback path turns off showsDialog before it reuses or creates the AlertDialog.
            // Preconditions.checkNotNull throws if the fragment has no activity yet.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    /**
     * Takes an int and ignores it, so it builds the same empty fragment as the no-argument
     * constructor.
     */
    public ProgressDialogFragment(int unused) {
    }
}
