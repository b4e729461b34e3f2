/*
 * Navigates between fragments inside one container view. It shows and replaces fragments with
 * slide animations, places a root fragment, and pops the back stack either through the fragment
 * manager or through a resumed NavHostFragment's own controller. While pending is true,
 * showFragment and popBackStack record a PendingTransaction instead of committing, and the other
 * pops do nothing. The first setRootFragment call adds its fragment without a back stack entry,
 * and later calls push through showFragment. replaceFragment commits at once regardless of
 * pending.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs fragment transactions in one container. While pending is set, only the latest request is
 * kept, each one replacing pendingTransaction.
 */
public class FragmentNavigator {
    public androidx.fragment.app.Fragment currentFragment;
    public final FragmentManager fragmentManager;
    public static final String initFragmentKey = FragmentNavigator.class.getName() + ".INIT_FRAGMENT";
    public final int containerId = R.id.tickeos_fragment_container;
    // While set, navigation requests are stored in pendingAction instead of being run.
    public boolean pending = false;
    public PendingTransaction pendingTransaction;
    public boolean initialized;
    /**
     * Becomes true after the first setRootFragment commit; from then on setRootFragment pushes
     * through showFragment instead of adding.
     */
    public boolean hasPendingTransaction = false;

    public FragmentNavigator(FragmentManager fragmentManagerHolder) {
        this.fragmentManager = fragmentManagerHolder;
    }

    /**
     * Commits a replace in the container with slide enter and exit animations and no pop
     * animations. A non-null bundle is merged into existing arguments, overwriting keys of the
     * same name, or else becomes the arguments. While pending, only a type 0 PendingTransaction is
     * stored, and the bundle is not merged yet.
     */
    public final void showFragment(androidx.fragment.app.Fragment fragment, Bundle bundle, boolean addToBackStack, String tag) {
        fragment.getTargetFragment();
        if (!this.pending) {
            FragmentTransaction aVar = fragmentManager.beginTransaction();
            aVar.setCustomAnimations(R.anim.eos_ms_slide_in_right, R.anim.eos_ms_slide_out_left, 0, 0);
            if (bundle != null) {
                Bundle bundle2 = fragment.getArguments();
                if (bundle2 != null) {
                    bundle2.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            // Enable setAllowOptimization where the transaction class still offers it.
            try {
                Class.forName(aVar.getClass().getName()).getDeclaredMethod("setAllowOptimization", Boolean.TYPE).invoke(aVar, Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                e.getMessage();
                int logLevel = Logger2.level;
            } catch (NoSuchMethodException e2) {
                e2.getMessage();
                int logLevel = Logger2.level;
            } catch (IllegalAccessException e3) {
                e3.getMessage();
                int logLevel = Logger2.level;
            } catch (IllegalArgumentException e4) {
                e4.getMessage();
                int logLevel = Logger2.level;
            } catch (InvocationTargetException e5) {
                e5.printStackTrace();
            }
            aVar.replace(this.containerId, fragment, tag);
            if (addToBackStack) {
                aVar.addToBackStack(tag);
            }
            aVar.commit();
            return;
        }
        this.pendingTransaction = new PendingTransaction(fragment, addToBackStack, tag, bundle, 0);
    }

    /**
     * Pops back to the entry named name using the given flags. While pending, it instead records a
     * type 1 PendingTransaction with no fragment, carrying the flags in the bundle under
     * popBackStack_Flags.
     */
    public final void popBackStack(int internalFlags, String name) {
        if (!this.pending) {
            this.fragmentManager.popBackStack(name, internalFlags);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("popBackStack_Flags", internalFlags);
        this.pendingTransaction = new PendingTransaction(null, false, name, bundle, 1);
    }

    public final void popTopFragmentIfNeeded() {
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator iterator = ((Iterable) fragments).iterator();
        // Find the first visible navigation fragment; it may handle the back press itself.
        NavController navigator;
        NavHostFragment navigationFragment;
        // A fragment that is not resumed is treated as null so it never matches. The loop stops at
        // the first resumed NavHostFragment or at the end of the list, leaving navigationFragment
        // null in the latter case.
        do {
            boolean hasNext = iterator.hasNext();
            navigator = null;
            if (!hasNext) {
                navigationFragment = null;
                break;
            }
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) iterator.next();
            if (!fragment.isResumed()) {
                fragment = null;
            }
            if (fragment instanceof NavHostFragment) {
                navigationFragment = (NavHostFragment) fragment;
            } else {
                navigationFragment = null;
            }
        } while (navigationFragment == null);
        if (navigationFragment != null) {
            navigator = navigationFragment.getNavController();
        }
        // If the nested controller popped an entry, the back press is consumed. Otherwise the
        // outer back stack is popped, unless pending is set, in which case nothing is done or
        // recorded.
        if (navigator != null && navigator.popBackStack()) {
            return;
        }
        if (!this.pending) {
            fragmentManager.popBackStack();
        }
    }

    public final void popFirstBackStack() {
        // Popping the first entry's id inclusively removes every entry on the back stack. Nothing
        // happens when the stack is empty or while pending.
        if (this.fragmentManager.getBackStackEntryCount() > 0 && !this.pending) {
            this.fragmentManager.popBackStack(this.fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public final void setRootFragment(androidx.fragment.app.Fragment fragment, Bundle bundle, String tag) {
        if (this.hasPendingTransaction) {
            showFragment(fragment, bundle, true, tag);
        } else {
            FragmentTransaction aVar = this.fragmentManager.beginTransaction();
            if (bundle != null) {
                Bundle bundle2 = fragment.getArguments();
                if (bundle2 != null) {
                    bundle2.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            }
            aVar.add(this.containerId, fragment, tag);
            aVar.commit();
            // Only this branch sets currentFragment; later pushes through showFragment leave it
            // pointing at the root.
            this.currentFragment = fragment;
            this.hasPendingTransaction = true;
        }
    }

    public final void showLoginFragment(androidx.fragment.app.Fragment previousFragment) {
        androidx.fragment.app.Fragment tConnectBrowserFragment = new TConnectBrowserFragment();
        // The login fragment gets previousFragment as its target, with request code 31.
        tConnectBrowserFragment.setTargetFragment(previousFragment, 31);
        showFragment(tConnectBrowserFragment, null, true, "LoginFragment");
    }

    /**
     * Unlike showFragment, this commits immediately even while pending, without animations or
     * argument merging, and always adds a back stack entry under tag.
     */
    public final void replaceFragment(androidx.fragment.app.Fragment fragment, String tag) {
        FragmentTransaction aVar = this.fragmentManager.beginTransaction();
        aVar.replace(this.containerId, fragment, tag);
        aVar.addToBackStack(tag);
        aVar.commit();
    }
}
