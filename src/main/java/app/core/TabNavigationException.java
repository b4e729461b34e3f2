package app.core;

/**
 * A tab of the main screen could not be shown.
 */
public class TabNavigationException extends Exception {

    public TabNavigationException() {
        super();
    }

    public TabNavigationException(String message) {
        super(message);
    }
}
