package app.core;

/**
 * No tab accepts the link.
 */
public class UnhandledUriException extends TabNavigationException {

    public UnhandledUriException(String message) {
        super(message);
    }
}
