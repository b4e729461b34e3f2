/*
 * Subtype of Android's Menu that declares no members of its own.
 */
package app.core;

import android.view.Menu;

public interface AppMenu extends Menu {
}
