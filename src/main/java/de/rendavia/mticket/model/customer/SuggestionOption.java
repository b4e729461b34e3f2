package de.rendavia.mticket.model.customer;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a suggestion: its description and the field values it sets.
 */
public class SuggestionOption {
    private String description;
    private List<SuggestionOptionParameter> parameters;

    public String getDescription() {
        return description;
    }

    public List<SuggestionOptionParameter> getParameters() {
        return parameters != null ? parameters : new ArrayList<>();
    }
}
