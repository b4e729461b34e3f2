package app.core;

/**
 * The screen a MessagePresenter shows in-app messages on; the presenter calls it when a message
 * button is used.
 */
public interface InfoDialogView {
    /** The inline message was cancelled. */
    void hideMessage();

    /** A button opens a link outside the app, such as a store page. */
    void openLink(String url);

    /** A button opens a web page inside the app. */
    void showInformation(String screenContentUrl);

    /** The fullscreen message was cancelled. */
    void dismissDialog();
}
