package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class FragmentStarter {
    public MarkerType starter = null;
    public boolean started = false;

    public final void attach(MarkerType starter) {
        this.starter = starter;
        onStart();
    }

    public abstract void onStart();

    // Shows the fragment through the current fragment, its parent or the activity, whichever is a ChildFragmentHost.
    public final void startFragment(AbstractTabFragment fragment) {
        // starter must be a ComponentHost, or this cast throws. It is null until attach runs.
        ComponentHost host = (ComponentHost) this.starter;
        Fragment currentFragment = host.fragmentManager;
        if (currentFragment != null) {
            // setTargetFragment runs before the ChildFragmentHost lookup, which re-reads host.fragmentManager
            // afterwards.
            fragment.setTargetFragment(currentFragment, host.containerId);
        }
        Activity activity = host.activity;
        Fragment shownFragment = host.fragmentManager;
        ChildFragmentHost dialogShower;
        if (shownFragment != null) {
            if (shownFragment instanceof ChildFragmentHost) {
                dialogShower = (ChildFragmentHost) shownFragment;
                dialogShower.showAsTab(fragment, null);
                return;
            }
            Fragment parentFragment = shownFragment.getParentFragment();
            if (parentFragment instanceof ChildFragmentHost) {
                dialogShower = (ChildFragmentHost) parentFragment;
                dialogShower.showAsTab(fragment, null);
                return;
            }
        }
        // The activity is the last choice. The exception is thrown only when the current fragment,
        // its parent and the activity all fail to be a ChildFragmentHost.
        if (!(activity instanceof ChildFragmentHost)) {
            throw new StorageException("FragmentStarter not found");
        }
        dialogShower = (ChildFragmentHost) activity;
        dialogShower.showAsTab(fragment, null);
    }
}
