/*
 * Implementations add their part of a navigation graph to the given builder.
 */
package app.core;

import androidx.navigation.NavGraphBuilder;

public interface NavGraphContributor {

    void contribute(NavGraphBuilder navGraphBuilder);
}
