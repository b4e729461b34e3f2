/*
 * Callback told when loading starts and when a list finishes loading.
 */
package app.core;

import java.util.ArrayList;

public interface ListCallback {
    void onLoaded(ArrayList list);

    void onStarted();
}
