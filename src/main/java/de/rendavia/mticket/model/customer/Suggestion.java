package de.rendavia.mticket.model.customer;

import java.util.ArrayList;
import java.util.List;

/**
 * A suggestion of the backend for the entered customer data: a title, a description and the
 * options to choose from.
 */
public class Suggestion {
    private String title;
    private String description;
    private List<SuggestionOption> options;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<SuggestionOption> getOptions() {
        return options != null ? options : new ArrayList<>();
    }
}
