/*
 * Maps an integer code to the first StopAreaType in VALUES whose getCode matches, falling back to
 * UNKNOWN when none does.
 */
package app.core;

public final class StatusFromCode {
    public static StopAreaType fromCode(int code) {
        StopAreaType statusByCode = null;

        for (StopAreaType status : StopAreaType.VALUES) {
            if (status.getCode() == code) {
                statusByCode = status;
                break;
            }
        }

        return statusByCode == null ? StopAreaType.UNKNOWN : statusByCode;
    }
}
