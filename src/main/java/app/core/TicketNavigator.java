/*
 * Callbacks to close, open a URL, or show an error or message text.
 */
package app.core;

public interface TicketNavigator {

    void close();

    void showError(String error);

    void openUrl(String url);

    void showMessage(String message);
}
