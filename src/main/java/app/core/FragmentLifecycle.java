/*
 * Declares fragment-style lifecycle callbacks for an object a host drives; onAttach also receives
 * the saved state and argument bundles, and onCreateView returns the view for the container.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycle {
	
	void onStart();

	void onResume();

	void onPause();

	void onStop();
	
	void onAttach(Activity activity, Bundle savedInstanceState, Bundle arguments);

	void onSaveInstanceState(Bundle outState);

	void onCreate(Bundle savedInstanceState);
	
	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onDestroyView();
	
	void onDestroy();

	void onLowMemory();
}
