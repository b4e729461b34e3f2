/*
 * Listener11 whose onEvent throws a NullPointerException for any builder.
 */
package app.core;

import androidx.navigation.NavGraphBuilder;

public final class NullListener implements Listener11 {
    @Override
    public final void onEvent(NavGraphBuilder builder) {
        throw null;
    }
}
