package eos;

/**
 * The opening days of a car rental and the annotation texts, indexed by annotation id.
 */
public class OpeningHours {
    private final OpeningDays[] openingDays;
    private final String[] annotations;

    public OpeningHours(OpeningDays[] openingDays, String[] annotations) {
        this.openingDays = openingDays;
        this.annotations = annotations;
    }

    public OpeningDays[] getOpeningDays() {
        return openingDays;
    }

    public String[] getAnnotations() {
        return annotations;
    }
}
