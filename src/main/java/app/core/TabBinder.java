package app.core;

/**
 * Receives the name of the tab that Tab.bind binds to it.
 */
public interface TabBinder {

    void setTabName(String tabName);
}
