package app.core;

/**
 * A customer's gender as the customer API sends it; getValue gives the code the app's customer
 * data keeps (MALE, FEMALE or X, as PersonalDataMapCollector and ContactDao read them).
 */
public enum GenderV2 {
    MALE("MALE"),
    FEMALE("FEMALE"),
    X("X");

    private final String value;

    GenderV2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
