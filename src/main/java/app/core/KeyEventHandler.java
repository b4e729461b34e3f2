/*
 * Declares key down and key up handlers on a modifier node provider; each returns a boolean.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventHandler extends ModifierNodeProvider {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
