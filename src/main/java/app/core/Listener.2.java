/*
 * Single-method callback that receives a NavGraphBuilder; it also nests an empty Sentinel class.
 */
package app.core;

import androidx.navigation.NavGraphBuilder;

public interface Listener {

	void onEvent(NavGraphBuilder value);

	public static final class Sentinel {
	}
}
