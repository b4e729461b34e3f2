package app.core;

/**
 * A lookup in the downloaded resources found nothing usable, e.g. MapRepository.getEntry for a
 * menu entry that is not there.
 */
public class LookupException extends RuntimeException {

    public LookupException(String message) {
        super(message);
    }
}
