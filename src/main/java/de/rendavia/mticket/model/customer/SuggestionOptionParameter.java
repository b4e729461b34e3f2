package de.rendavia.mticket.model.customer;

/**
 * A field value a suggestion option sets: the request block, the field name and the value.
 */
public class SuggestionOptionParameter {
    private String request_block;
    private String name;
    private String value;

    public String getRequestBlockName() {
        return request_block;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
