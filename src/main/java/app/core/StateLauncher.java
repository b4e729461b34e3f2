/*
 * Fragment starter that carries one map state. launch attaches it to the host; onStart builds a
 * surroundings fragment with the state as its argument and starts it.
 */
package app.core;

import android.os.Bundle;

/**
 * Opens the surroundings map showing the given state.
 */
public final class StateLauncher extends FragmentStarter {
    public final ParcelableState state;

    public StateLauncher(ParcelableState state) {
        this.state = state;
    }

    public static StateLauncher of(ParcelableState state) {
        return new StateLauncher(state);
    }

    public final void launch(MarkerType host) {
        attach(host);
    }

    @Override
    public final void onStart() {
        SurroundingsFragment fragment = new SurroundingsFragment();
        Bundle args = new Bundle();
        // This is the same argument key that ShowOnMapChoice uses.
        args.putParcelable("surroundingSettings", this.state);
        fragment.setArguments(args);
        startFragment(fragment);
    }
}
