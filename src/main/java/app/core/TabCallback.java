package app.core;

/**
 * Opens a tab of the main screen by its key, e.g. "more." plus a menu entry key.
 */
public interface TabCallback {

    void launchTab(String tabKey);
}
