package de.rendavia.mticket.backend.structure;

/**
 * Is thrown if the given version name could not be parsed to a valid version
 */
public class InvalidVersionNameException extends Throwable {

    /**
     * The message is the same for every failure; the rejected name is not included.
     */
    @Override
    public final String getMessage() {
        return "The provided version name does not match any known mobile service api version name. In general the version follows the pattern \"20xx.xx\".";
    }
}
