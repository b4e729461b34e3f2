package app.core;

/**
 * No tab has the requested name.
 */
public class TabNotFoundException extends TabNavigationException {

    public TabNotFoundException() {
        super();
    }
}
