/*
 * Maps wire numbers to parameter kinds. forNumber turns a number into a constant and getNumber
 * gives it back. Numbers outside 0 to 4 have no constant.
 */
package app.core;

public enum ParameterType {
    INT_VALUE(1),
    BOOL_VALUE(2),
    STRING(3),
    CONTACT_IDS(4),
    /**
     * VALUE_NOT_SET is listed last, so its ordinal is 4 while its number is 0; use getNumber, not
     * ordinal, for the wire value.
     */
    VALUE_NOT_SET(0);

    private final int value;

    ParameterType(int value) {
        this.value = value;
    }

    public static ParameterType forNumber(int value) {
        switch (value) {
            case 0:
                return VALUE_NOT_SET;
            case 1:
                return INT_VALUE;
            case 2:
                return BOOL_VALUE;
            case 3:
                return STRING;
            case 4:
                return CONTACT_IDS;
            default:
                // Unknown numbers give null, so callers must handle a missing kind.
                return null;
        }
    }

    public int getNumber() {
        return this.value;
    }
}
