package de.rendavia.mticket.model.price;

/**
 * Correction of a date field: the backend's corrected value replaces the field's value.
 */
public class DateCorrection extends Correction {
    private String corrected_value;

    public String getCorrectedValue() {
        return corrected_value;
    }
}
