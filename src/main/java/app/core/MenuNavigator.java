package app.core;

/**
 * What an action link asks of its menu: show an entry's items as a list, or open its page in the webview.
 */
public interface MenuNavigator {
    void openList(MenuEntry entry);

    void openWebView(MenuEntry entry);
}
