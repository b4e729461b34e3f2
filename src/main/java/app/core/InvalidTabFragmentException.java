package app.core;

/**
 * The fragment stored under a tab's tag is not a tab fragment.
 */
public class InvalidTabFragmentException extends TabNavigationException {

    public InvalidTabFragmentException(String message) {
        super(message);
    }
}
