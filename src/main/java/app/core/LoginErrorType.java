/*
 * Maps each error kind to a pair of string resources for its dialog title and message. OAUTH
 * reuses the invalid-credentials title and pairs it with its own message.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * The kinds of error LoginErrorMapper tells apart, each with its dialog texts; OTHER is any other
 * error (ErrorDialogObserver appends the error's description to its message).
 */
public enum LoginErrorType implements LoginError {
    NETWORK(R.string.eos_cibo__error_network_title, R.string.eos_cibo__error_message_network_issues),
    AUTH_EXPIRED(R.string.eos_cibo__error_auth_expired_title, R.string.eos_cibo__error_auth_expired_message),
    INVALID_CREDENTIALS(R.string.eos_cibo__error_invalid_credentials_title, R.string.eos_cibo__error_invalid_credentials_message),
    ACCOUNT_DEACTIVATED(R.string.eos_cibo__error_account_deactivated_title, R.string.eos_cibo__error_account_deactivated_message),
    ACTIVE_CHECKIN(R.string.eos_cibo__error_active_checkin_title, R.string.eos_cibo__error_active_checkin_message),
    MAINTENANCE(R.string.eos_cibo__error_maintenance_title, R.string.eos_cibo__error_maintenance_message),
    OAUTH(R.string.eos_cibo__error_invalid_credentials_title, R.string.eos_cibo__error_oauth_message),
    OTHER(R.string.eos_cibo__generic_error, R.string.eos_cibo__generic_error_message);

    private final int titleRes;
    private final int messageRes;

    LoginErrorType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Each call returns a new ResourceText that holds only the resource id, not resolved text.
     */
    @Override
    public Spannable2 getTitle() {
        return new ResourceText(titleRes);
    }

    @Override
    public Spannable2 getMessage() {
        return new ResourceText(messageRes);
    }
}
