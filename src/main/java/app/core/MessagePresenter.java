package app.core;

import androidx.fragment.app.Fragment;

/**
 * Shows the in-app messages of a screen and passes the use of their buttons to the screen.
 */
public final class MessagePresenter {
    public Fragment owner;
    public InfoDialogView listener;
}
