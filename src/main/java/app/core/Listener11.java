/*
 * Single-method callback that receives a NavGraphBuilder through onEvent.
 */
package app.core;

import androidx.navigation.NavGraphBuilder;

public interface Listener11 {
    void onEvent(NavGraphBuilder navGraphBuilder);
}
