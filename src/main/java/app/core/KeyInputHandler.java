/*
 * Contract for handling key events, with a configuration, a list of items and a reset.
 */
package app.core;

import android.view.KeyEvent;

import java.util.ArrayList;

public interface KeyInputHandler {
    void onKeyEvent(KeyEvent keyEvent);

    void reset();

    void setConfig(InputConfig config);

    void setItems(ArrayList items);
}
