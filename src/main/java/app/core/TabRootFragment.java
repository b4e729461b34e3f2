/*
 * Abstract tab page that hosts its own stack of child fragments inside fragment_container. The
 * first fragment shown becomes the root: its tag goes into rootFragmentTag, which survives
 * recreation through the saved-state bundle, and later fragments are pushed with an open
 * transition onto the child back stack. While resumed, the page registers itself with tabHost as
 * the back-press handler. On a back press it first lets its registered child handler consume the
 * press, then pops the stack.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


public abstract class TabRootFragment extends AbstractTabFragment implements ChildFragmentHost, ChildFragmentHost.BackPressHandler, FragmentManager.OnBackStackChangedListener {
    public static final String ROOT_TAG_KEY = TabRootFragment.class.getName() + ".ROOT_FRAGMENT_TAG";
    public static final String START_TAG = TabRootFragment.class.getName() + ".start";
    /**
     * Child back-press handler that gets the first chance at each press; setBackPressHandler sets
     * it and removeBackPressHandler clears it.
     */
    public ChildFragmentHost.BackPressHandler listener;
    /**
     * Null until a root fragment is added; once non-null, every later addition is a push.
     */
    public String rootFragmentTag;

    // Non-root fragments get transition 4097 and join the back stack when that is allowed.
    public final int addFragmentTransaction(Fragment fVar, String str, boolean z) {
        FragmentManager h1;
        if (z) {
            this.rootFragmentTag = str;
        }
        h1 = getChildFragmentManager();
        h1.getClass();
        FragmentTransaction aVar = h1.beginTransaction();
        if (!z) {
            aVar.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // A dialog page (HostFragment) opens over the tab as a dialog; its dismiss removes it again.
        if (fVar instanceof DialogFragment) {
            // show commits the transaction itself and returns its id, so dialogs skip the
            // back-stack step below.
            return ((DialogFragment) fVar).show(aVar, str);
        }
        if (fVar instanceof TabFragment) {
            ((TabFragment) fVar).addToTransaction(aVar, str);
        } else {
            aVar.replace(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.fragment_container, fVar, str);
        }
        // The root is never added to the back stack, so popping can never remove it.
        if (!z && aVar.isAddToBackStackAllowed()) {
            aVar.addToBackStack(null);
        }
        return aVar.commit();
    }

    @Override
    public final void removeBackPressHandler(ChildFragmentHost.BackPressHandler callback) {
        // Clearing only when the same handler is passed keeps a stale caller from removing a newer
        // registration.
        if (this.listener == callback) {
            this.listener = null;
        }
    }

    @Override
    public final void onChildTitleChanged(TabFragment fragment, CharSequence charSequence) {
        if (charSequence == null) {
            // A null title falls back to the page's own title.
            charSequence = getTitleText();
        }
        setTitle2(charSequence);
    }

    @Override
    public final void onBackStackChanged() {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void setBackPressHandler(ChildFragmentHost.BackPressHandler listener) {
        this.listener = listener;
    }

    public abstract Fragment createRootFragment();

    @Override
    public final boolean handleBackPress() {
        ChildFragmentHost.BackPressHandler aVar = this.listener;
        // Returns false only when no handler consumed the press and the child back stack is empty,
        // which leaves the press to the host.
        if (aVar == null || !aVar.handleBackPress()) {
            if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
                return false;
            }
            getChildFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public final String getChildTag() {
        if (this.rootFragmentTag == null) {
            return START_TAG;
        }
        // START_TAG is handed out only before the root exists.
        throw new IllegalStateException("root fragment already added");
    }

    @Override
    public final int showAsTab(Fragment fragment, String str) {
        // The first call becomes the root and turns a null tag into START_TAG; later calls keep
        // the tag as passed, even null.
        boolean z = this.rootFragmentTag == null;
        if (z && str == null) {
            str = START_TAG;
        }
        return addFragmentTransaction(fragment, str, z);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.rootFragmentTag = bundle.getString(ROOT_TAG_KEY);
        }
        setHasOptionsMenu(true);
        FragmentManager h1 = getChildFragmentManager();
        h1.addOnBackStackChangedListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fragment_tab, viewGroup, false);
    }

    @Override
    public final void onPause() {
        tabHost.removeBackPressHandler(this);
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores this, so after recreation onViewCreated sees a tag and adds no second
        // root.
        outState.putString(ROOT_TAG_KEY, this.rootFragmentTag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        tabHost.setBackPressHandler(this);
    }

    /**
     * No-op default that subclasses may override.
     */
    public void onRestoreExtras(Bundle bundle) {
    }

    /**
     * No-op default that subclasses may override.
     */
    public void onUriReceived(Uri uri, String tag) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (this.rootFragmentTag == null) {
            FragmentManager h1 = getChildFragmentManager();
            // Creation is skipped when a fragment tagged START_TAG already exists, and also when
            // createRootFragment returns null.
            if (h1.findFragmentByTag(START_TAG) == null) {
                Fragment createRootFragment = createRootFragment();
                if (createRootFragment != null) {
                    addFragmentTransaction(createRootFragment, START_TAG, true);
                }
            }
        }
    }
}
