package de.rendavia.mticket.model.customer;

import android.text.TextUtils;

import de.rendavia.mticket.model.price.ValidationError;

import java.util.List;

/**
 * The answer to saving customer data: errors, a suggestion to pick from, or a message, the user
 * name and the password.
 */
public class CustomerDataSaveResponse {
    private String username;
    private String password;
    private String message;
    private Suggestion suggestions;
    private List<ValidationError> errors;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

    public Suggestion getSuggestions() {
        return suggestions;
    }

    public boolean hasSuggestions() {
        return suggestions != null && !suggestions.getOptions().isEmpty();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    /**
     * True when a suggestion came with a single error, the one the suggestion answers.
     */
    public boolean hasOnlySuggestionError() {
        return hasSuggestions() && errors != null && errors.size() == 1;
    }
}
