/*
 * Error callback for PasswordChangeFragment: for each Throwable it builds an error dialog on the
 * fragment's activity, adds a neutral button whose listener gets the fragment and 0, shows the
 * dialog, and returns null instead of Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ErrorDialogHandler implements Function1 {
    public final PasswordChangeFragment host;

    public ErrorDialogHandler(PasswordChangeFragment profilePayFragment) {
        this.host = profilePayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        int i = PasswordChangeFragment.initialMode;
        PasswordChangeFragment profilePayFragment = this.host;
        EosAlertDialogBuilder createThrowableDialog = ErrorDialogFactory.createThrowableDialog(profilePayFragment.mActivity, it);
        createThrowableDialog.setNeutralButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_dialog_set, new DialogClickListener11(profilePayFragment, 0));
        createThrowableDialog.show();
        return null;
    }
}
