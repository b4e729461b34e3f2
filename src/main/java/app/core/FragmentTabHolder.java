/*
 * Sets up a ComponentHost from a fragment, using its activity as context and activity.
 */
package app.core;

public final class FragmentTabHolder extends ComponentHost {
	public FragmentTabHolder(androidx.fragment.app.Fragment fragmentManager) {
		super();
		
		containerId = 100;
		this.fragmentManager = fragmentManager;
		context = activity = fragmentManager.getActivity();
	}
}
