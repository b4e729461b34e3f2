/*
 * Wraps a FragmentManager and one container to show, replace and pop screens. The first fragment
 * shown is added without a back-stack entry and becomes the initial fragment. Later fragments
 * replace it with slide animations and, usually, a back-stack entry named by their tag. While the
 * instance-state flag is set, replace and tagged pop requests are stored as a single pending
 * transaction instead of committed, and performFailedTransactions replays it later.
 * saveInstanceState and restoreInstanceState carry the initial fragment across recreation and
 * decide whether it has to be rebuilt.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.BackStackEntry;
import androidx.fragment.app.FragmentTransaction;

import app.core.PendingTransaction;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.tracking.Tracking;

import eos.AnimIds;
import eos.StringHelper;
import eos.StringIds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class EosFragmentManager {
    private static final String TAG = "EosFragmentManager";

    /**
     * Bundle key under which the initial fragment is stored by saveInstanceState and looked up by
     * restoreInstanceState.
     */
    private final static String KEY_INITIAL_FRAGMENT = StringHelper.concatClassName(EosFragmentManager.class, ".INIT_FRAGMENT");

    /**
     * Type codes stored in PendingTransaction and dispatched in performFailedTransactions.
     */
    public final static int ACTION_REPLACE = 0;
    public final static int ACTION_POPBACKSTACK = 1;
    public final static int ACTION_REMOVE = 2;

    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Fragment mInitialFragment;

    /**
     * Holds at most one deferred request; each new deferral overwrites the previous one.
     */
    private PendingTransaction mFailedTransaction;

    /**
     * While true, performFragmentTransaction and popBackStack(String, int) store their request
     * instead of committing, and removeFragments and popBackStack() do nothing.
     */
    private boolean mActivityInstanceStateSaved = false;

    private boolean startWithNewBackend;
    /**
     * Decides in showFragment whether the next fragment becomes the initial one or goes through a
     * normal transaction.
     */
    private boolean mInitialFragmentAdded = false;

    public EosFragmentManager(Context context, FragmentManager fragmentManager, int containerId) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /**
     * Add initial fragment
     *
     * @param fragment  fragment to be added
     * @param args      arguments
     * @param tag       tag of the fragment
     */
    private void addInitialFragment(Fragment fragment, Bundle args, String tag) {
        // BEGIN TRANSACTION
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        // Passed arguments are merged into any existing arguments rather than replacing them; this
        // method does not check the saved-state flag.
        if (args != null) {
            if (fragment.getArguments() != null) {
                fragment.getArguments().putAll(args);
            } else {
                fragment.setArguments(args);
            }
        }

        // The fragment is added without addToBackStack, so popping the whole back stack leaves it
        // in the container.
        ft.add(mContainerId, fragment, tag);
        // COMMIT TRANSACTION
        ft.commit();

        mInitialFragment = fragment;
        mInitialFragmentAdded = true;
    }

    /**
     * Returns the initial fragment's simple class name, not the tag it was added with; returns ""
     * when there is none.
     */
    private String getInitialFragmentTag() {
        String tag = "";
        if (mInitialFragment != null) {
            tag = mInitialFragment.getClass().getSimpleName();
        }
        return tag;
    }

    /**
     * If possible, set AllowOptimization via reflection
     */
    private void setAllowOptimization(FragmentTransaction ft) {
        // Looks for setAllowOptimization(boolean) on the transaction's runtime class by
        // reflection. A missing class or method, or any access or argument error, is only logged,
        // and the transaction proceeds unchanged.
        try {
            Class<?> clazz = Class.forName(ft.getClass().getName());
            Method method = clazz.getDeclaredMethod("setAllowOptimization", boolean.class);
            method.invoke(ft, Boolean.TRUE);
        } catch (ClassNotFoundException cnfe) {
            LogCat.v(TAG, "setAllowOptimization " + cnfe.getMessage());
        } catch (NoSuchMethodException nsme) {
            LogCat.v(TAG, "setAllowOptimization " + nsme.getMessage());
        } catch (IllegalAccessException ile) {
            LogCat.v(TAG, "setAllowOptimization " + ile.getMessage());
        } catch (IllegalArgumentException iae) {
            LogCat.v(TAG, "setAllowOptimization " + iae.getMessage());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public int getBackStackEntryCount() {
        return mFragmentManager.getBackStackEntryCount();
    }

    public int getContainerId() {
        return mContainerId;
    }

    /**
     * Returns the top back-stack entry, or null when the stack is empty.
     */
    public FragmentManager.BackStackEntry getCurrentBackStackEntry() {
        final int count = mFragmentManager.getBackStackEntryCount();

        if (count > 0) {
            return mFragmentManager.getBackStackEntryAt(count - 1);
        }

        return null;
    }

    /**
     * Uses the top entry's name as a fragment tag. This works because performFragmentTransaction
     * and startFragment pass the same string to addToBackStack and to the fragment tag. With an
     * empty stack it looks up the tag "".
     */
    public Fragment getCurrentFragment() {
        return getFragment(getTagOfCurrentFragment());
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null if none is visible.
     */
    public Fragment getCurrentVisibleFragment() {
        List<Fragment> fragments = mFragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }

        return null;
    }

    @Nullable
    public Fragment getFragment(String tag) {
        return mFragmentManager.findFragmentByTag(tag);
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public List<Fragment> getFragments() {
        return mFragmentManager.getFragments();
    }

    public boolean getStartWithNewBackend() {
        return startWithNewBackend;
    }

    public String getTagOfCurrentFragment() {
        String tag = "";

        BackStackEntry bs_entry = getCurrentBackStackEntry();
        if (bs_entry != null) {
            tag = bs_entry.getName();
        }

        return tag;
    }

    public void logBackstack(String logTag) {
        int loop = mFragmentManager.getBackStackEntryCount();

        for (int i = 0; i < loop; i++) {
        }
    }

    /**
     * The flag is cleared first so the replayed calls commit instead of deferring again.
     */
    public void performFailedTransactions() {
        mActivityInstanceStateSaved = false;

        if (mFailedTransaction != null) {
            int action = mFailedTransaction.type;
            switch (action) {
                case ACTION_REPLACE:
                    // A pending replace keeps only the fragment, arguments, back-stack flag and
                    // tag. The replay therefore always replaces in the main container, with no
                    // target fragment.
                    performFragmentTransaction(mFailedTransaction.fragment, mFailedTransaction.arguments, mFailedTransaction.addToBackStack, mFailedTransaction.tag);
                    break;
                case ACTION_POPBACKSTACK:
                    // A pop is replayed only if a fragment with the stored tag still exists. Its
                    // flags come from the "popBackStack_Flags" entry written by
                    // popBackStack(String, int).
                    Fragment fragment = getFragment(mFailedTransaction.tag);

                    if (fragment != null) {
                        int flags = 0;

                        if (mFailedTransaction.arguments != null) {
                            Bundle args = mFailedTransaction.arguments;
                            flags = args.getInt("popBackStack_Flags");
                        }

                        mFragmentManager.popBackStack(mFailedTransaction.tag, flags);
                    }
                    break;
                case ACTION_REMOVE:
                    removeFragments();
                    break;
            }
        }

        // The pending request is discarded in every case, including when the replayed pop was
        // skipped.
        mFailedTransaction = null;
    }

    /**
     * A containerId of -1 replaces the content of the main container; any other id adds the
     * fragment on top in that container. When asAddAble is set, the back-stack entry is named by
     * the tag, which getTagOfCurrentFragment reads later.
     */
    public void performFragmentTransaction(Fragment fragmentToAdd, Fragment targetFragment, int requestCode, Bundle args, boolean asAddAble, String tag, int containerId) {
        fragmentToAdd.getTargetFragment();

        if (mActivityInstanceStateSaved == false) {
            // BEGIN TRANSACTION
            FragmentTransaction ft = mFragmentManager.beginTransaction();

            // Only enter and exit animations are set; pops use no custom animation.
            ft.setCustomAnimations(AnimIds.eos_ms_slide_in_right, AnimIds.eos_ms_slide_out_left);

            if (args != null) {
                if (fragmentToAdd.getArguments() != null) {
                    fragmentToAdd.getArguments().putAll(args);
                } else {
                    fragmentToAdd.setArguments(args);
                }
            }

            setAllowOptimization(ft);

            if (containerId != -1) {
                ft.add(containerId, fragmentToAdd, tag);
            } else {
                ft.replace(mContainerId, fragmentToAdd, tag);
            }

            if (asAddAble) {
                ft.addToBackStack(tag);
            }

            if (targetFragment != null) {
                fragmentToAdd.setTargetFragment(targetFragment, requestCode);
            }
            // COMMIT TRANSACTION
            ft.commit();
        } else {
            // Only fragment, back-stack flag, tag and arguments are kept; the target fragment,
            // request code and container id are dropped.
            mFailedTransaction = new PendingTransaction(fragmentToAdd, asAddAble, tag, args, ACTION_REPLACE);
        }
    }

    /**
     * With flags 0, the stack is popped until the named entry is on top; the entry itself stays.
     */
    public void popBackStack(String name) {
        popBackStack(name, 0);
    }

    /**
     * Walks the back stack from top to bottom.
     */
    public void printBackStack() {
        for (int i = mFragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            mFragmentManager.getBackStackEntryAt(i);
        }
    }

    public void putFragment(Bundle outState, String key, Fragment fragment) {
        mFragmentManager.putFragment(outState, key, fragment);
    }

    /**
     * Pops inclusively from the id of the bottom entry, which empties the back stack but keeps the
     * initial fragment. While state is saved nothing happens, and the request is not queued.
     */
    public void removeFragments() {
        /**
         * Remove all fragments from backstack
         *
         */
        if (mFragmentManager.getBackStackEntryCount() > 0 && mActivityInstanceStateSaved == false) {
            int id = mFragmentManager.getBackStackEntryAt(0).getId();
            mFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The saved bundle must not be null. If an initial fragment was saved, it is kept only if its
     * tag matches the start screen for the active backend ("DashboardFragment" with the dashboard
     * feature, otherwise "TicketListPagerFragment"). On a mismatch, the back stack is cleared and
     * the flag is reset, so the next showFragment adds a new initial fragment. Returns whether the
     * initial fragment can be reused.
     */
    public boolean restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_INITIAL_FRAGMENT)) {
            mInitialFragment = mFragmentManager.getFragment(savedInstanceState, KEY_INITIAL_FRAGMENT);
            mInitialFragmentAdded = true;

            if (BackendManager.getActiveBackend().hasFeatureDashboard()) {
                if (!"DashboardFragment".equals(mInitialFragment.getTag())) {
                    mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    mInitialFragmentAdded = false;
                }
            } else {
                if (!"TicketListPagerFragment".equals(mInitialFragment.getTag())) {
                    mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    mInitialFragmentAdded = false;
                }
            }
        }

        return mInitialFragmentAdded;
    }

    public void saveInstanceState(Bundle outState) {
        // putFragment needs the fragment to belong to this manager, hence the identity check.
        // Nothing is stored when starting with a new backend, so restoreInstanceState then finds
        // no key.
        if (mInitialFragmentAdded == true && startWithNewBackend == false
                && mInitialFragment.getFragmentManager() == mFragmentManager) {
            mFragmentManager.putFragment(outState, KEY_INITIAL_FRAGMENT, mInitialFragment);
        }
    }

    /**
     * Clearing the flag here does not replay the deferred request; only performFailedTransactions
     * does.
     */
    public void setInstanceStateSaved(boolean activityInstanceStateSaved) {
        mActivityInstanceStateSaved = activityInstanceStateSaved;
    }

    public void setStartWithNewBackend(boolean start) {
        startWithNewBackend = start;
    }

    /**
     * On the first call, the fragment becomes the initial fragment, addToTransaction is ignored,
     * and no back-stack entry is made. Later calls replace it.
     */
    public void showFragment(Fragment fragment, Bundle bundle, boolean addToTransaction, String tag) {
        if (mInitialFragmentAdded == true) {
            performFragmentTransaction(fragment, bundle, addToTransaction, tag);
        } else {
            addInitialFragment(fragment, bundle, tag);
        }
    }

    /**
     * While state is saved, nothing happens and false is returned. Otherwise the whole back stack
     * is popped inclusively, leaving only the initial fragment, and true is returned.
     */
    public boolean showFragmentAfterPurchase(boolean showFragment) {
        boolean doPause = true;

        if (mActivityInstanceStateSaved) {
            doPause = false;
        } else {
            getInitialFragmentTag();
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        return doPause;
    }

    public void showWebViewLogin(TickeosActivity activity, Fragment parentFragment, List<TConnectServer> tConnectServers) {
        // Only the first server is used. The login fragment goes on the back stack under
        // "LoginFragment" with request code 31 toward the parent. An empty list shows an info
        // dialog and records a tracking error event instead.
        if (tConnectServers.size() > 0) {
            String title = activity.getString(StringIds.eos_ms_headline_login);
            final Fragment fragment = new TConnectBrowserFragment(tConnectServers.get(0), title);
            fragment.setTargetFragment(parentFragment, 31);
            performFragmentTransaction(fragment, "LoginFragment");
        } else {
            CustomDialog.setDefaultButton(CustomInfoDialog.build(activity)
                    .setTitle(StringIds.eos_ms_error_no_login_method_available_title)
                    .setMessage(StringIds.eos_ms_error_no_login_method_available), StringIds.eos_ms_dialog_set, null).show();
            Tracking.getTracker().trackErrorEvent("global", activity.getString(StringIds.eos_ms_error_no_login_method_available));
        }
    }

    /**
     *
     * @param fragment  fragment to add
     * @param tag       identifier
     * @return          id of committed transaction
     */
    public int startFragment(Fragment fragment, String tag) {
        // BEGIN TRANSACTION
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Unlike performFragmentTransaction, this ignores the saved-state flag and always creates
        // a back-stack entry named by the tag.
        ft.replace(mContainerId, fragment, tag);

        ft.addToBackStack(tag);

        // COMMIT TRANSACTION
        return ft.commit();
    }

    public Fragment getFragment(Bundle bundle, String key) {
        return mFragmentManager.getFragment(bundle, key);
    }

    /**
     *
     * <p>
     * Perform a pop from back stack
     * <p>
     * Pops to the given backstack tag with the given set of flags
     *
     * @param tag   the back stack tag
     * @param flags the (optional) flags controlling the behavior of the pop operation
     * @see FragmentManager#popBackStack(String, int)
     */
    public void popBackStack(String tag, int flags) {
        // When deferred, the flags travel in the arguments bundle under "popBackStack_Flags" so
        // that performFailedTransactions can restore them.
        if (mActivityInstanceStateSaved == false) {
            mFragmentManager.popBackStack(tag, flags);
        } else {
            Bundle args = new Bundle();
            args.putInt("popBackStack_Flags", flags);
            mFailedTransaction = new PendingTransaction(null, false, tag, args, ACTION_POPBACKSTACK);
        }
    }

    public void popBackStack() {
        // Unlike the tagged variant, this pop is dropped, not queued, while state is saved.
        if (mActivityInstanceStateSaved == false) {
            mFragmentManager.popBackStack();
        }
    }

    public void performFragmentTransaction(Fragment fragmentToAdd, Bundle args, boolean asAddAble, String tag) {
        performFragmentTransaction(fragmentToAdd, null, 0, args, asAddAble, tag, -1);
    }

    public void performFragmentTransaction(Fragment fragmentToAdd, boolean asAddAble, String tag) {
        performFragmentTransaction(fragmentToAdd, null, 0, null, asAddAble, tag, -1);
    }

    public void performFragmentTransaction(Fragment fragmentToAdd, String tag) {
        // Defaults to adding a back-stack entry and replacing in the main container.
        performFragmentTransaction(fragmentToAdd, null, 0, null, true, tag, -1);
    }

    public void performFragmentTransaction(Fragment fragmentToAdd, String tag, int containerId) {
        // Adds the fragment on top in the given container instead of replacing, unless containerId
        // is -1.
        performFragmentTransaction(fragmentToAdd, null, 0, null, true, tag, containerId);
    }
}
