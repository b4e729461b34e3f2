/*
 * Unchecked exception whose message names the disabled feature given as its argument.
 */
package de.rendavia.mticket;

public class MissingLicenseException extends RuntimeException {

    public MissingLicenseException(final String message) {
        super("The Feature \"" + message + "\" is disabled. Please contact us, if you expected different behavior.");
    }
}
