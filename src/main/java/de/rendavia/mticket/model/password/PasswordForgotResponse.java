package de.rendavia.mticket.model.password;

import android.text.TextUtils;

/**
 * The answer to a password reset request: the message to show the user.
 */
public class PasswordForgotResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }
}
