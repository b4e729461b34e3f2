package de.rendavia.mticket.model.password;

import android.text.TextUtils;

import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.category_tree.app_models.NextAction;

import java.util.List;

/**
 * The answer to saving new login credentials: errors, or a message, the new user name and the
 * next action (such as "LOGOUT").
 */
public class CustomerLoginCredentialsSaveResponse {
    private String username;
    private String password;
    private String message;
    private NextAction next_action;
    private List<ValidationError> errors;

    public String getUsername() {
        return username;
    }

    public boolean hasUsername() {
        return !TextUtils.isEmpty(username);
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

    public NextAction getNextAction() {
        return next_action;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}
