/*
 * Controller linking a surroundings screen to its hosting fragment: filter changes go straight to
 * the host, and once ready it opens an options fragment seeded from the host's current flags and
 * targeted back at the host.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class DetailTransition extends SurroundingViewController {
	public final SurroundingsFragment host;

	public DetailTransition(
		SurroundingsFragment host,
		Activity appContext,
		Bundle arguments,
		View inflatedView,
		Bundle savedInstanceState
	) {
		super(
            appContext,
            arguments,
            inflatedView,
            savedInstanceState
        );
		this.host = host;
	}

	@Override
	public final void applyFilter(String location) {
		host.applyFilter(location);
	}

	@Override
	public final void onReady() {
		SurroundingsFragment fragment = this.host;
		FeatureFlags init = fragment.surroundings.flags;
		androidx.fragment.app.Fragment surroundingOptionsFragment = new SurroundingOptionsFragment();
		Bundle bundle = new Bundle();
		// The options screen receives a new FeatureFlags built from the host's flags rather than
		// the host's own object.
		FeatureFlags surroundingOptionContent = new FeatureFlags(init);
		bundle.putParcelable(SurroundingOptionsFragment.ARG_OPTIONS, surroundingOptionContent);
		surroundingOptionsFragment.setArguments(bundle);
		// Request code 1 lets the host recognise results coming back from this options screen.
		surroundingOptionsFragment.setTargetFragment(fragment, 1);
		fragment.showFragment(surroundingOptionsFragment);
	}
}
