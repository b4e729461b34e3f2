/*
 * Shows a status error dialog for a failed request on the password change screen, and only while
 * that fragment is visible.
 */
package app.core;

public final class LoginErrorCallback implements ErrorCallback {
    public final PasswordChangeFragment fragment;
    public final int kind;

    public LoginErrorCallback(PasswordChangeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onError(Throwable error) {
        PasswordChangeFragment fragment = this.fragment;
        if (!fragment.isVisible()) {
            return;
        }
        // For kind 1 this also re-enables touch on the activity and the session's button. Other
        // kinds only show the dialog.
        if (this.kind == 1) {
            WindowFlagUtils.enableTouch(fragment.getActivity());
            fragment.getSession().setButtonEnabled(true);
        }
        ErrorDialogFactory.createStatusDialog(fragment.mActivity, new ErrorPayload(error).status).show();
    }
}
