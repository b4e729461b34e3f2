/*
 * Base Fragment for pages shown inside a tab. On attach it binds to a ChildFragmentHost, trying
 * the parent fragment first and then the hosting context, and it requires the context to be a
 * TabManagerProvider with a non-null tab manager. The finished, autocache and inheritCache flags
 * and the title are saved to and restored from the instance-state Bundle. onResume either pops the
 * back stack for a finished page or pushes the current title to the tab host, and onPause hands a
 * pending result to the target fragment. getCache shares one ObjectCache along a chain of target
 * fragments, and showRouteMap builds a map state from a trip leg and launches it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public abstract class AbstractTabFragment extends Fragment implements TabFragment {
    /**
     * The keys are built from this class's name, not the subclass's, so every subclass saves its
     * state under the same keys.
     */
    public static final String FINISHED_KEY = AbstractTabFragment.class.getName() + ".FINISHED";
    public static final String AUTOCACHE_KEY = AbstractTabFragment.class.getName() + ".AUTOCACHE";
    public static final String INHERITCACHE_KEY = AbstractTabFragment.class.getName() + ".INHERITCACHE";
    public static final String TITLE_KEY = AbstractTabFragment.class.getName() + ".TITLE";

    /**
     * Created lazily by getCache and kept from then on; it stays null when neither autocache nor
     * an inheriting target supplies one.
     */
    public ObjectCache<? super Object> cache = null;
    public boolean finished = false;
    public boolean autocache = false;
    public boolean inheritCache = true;
    /**
     * Set in onAttach; showAsTab and setTitleText dereference it, so they need attach to have
     * happened first.
     */
    public ChildFragmentHost tabHost;
    public CharSequence title = null;
    /**
     * When true, onPause delivers resultCode and resultIntent to the target fragment once and then
     * clears the flag.
     */
    public boolean pendingResult = false;
    public int resultCode;
    public Intent resultIntent;

    /**
     * Final so subclasses cannot skip binding the host. initTabs runs after setTabHost, and the
     * TabManagerProvider checks throw only after both, so a host is already set when attach fails.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The holder of this page: the enclosing TabRootFragment, or the Activity for the root
        // fragment of a tab.
        Fragment parent = getParentFragment();
        if (parent instanceof ChildFragmentHost) {
            setTabHost((ChildFragmentHost) parent);
        } else if (context instanceof ChildFragmentHost) {
            setTabHost((ChildFragmentHost) context);
        }
        initTabs();

        if (!(context instanceof TabManagerProvider)) {
            throw new RuntimeException("Activity is not a " + TabManagerProvider.class.getSimpleName());
        }
        TabManagerProvider tmh = (TabManagerProvider) context;
        if (tmh.getTabManager() == null) {
            throw new RuntimeException("Tab manager not found.");
        }
    }

    /**
     * The values are restored before Fragment.onCreate runs. When a saved state lacks a key,
     * finished, autocache and inheritCache fall back to false and the title to null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            finished = savedInstanceState.getBoolean(FINISHED_KEY, false);
            autocache = savedInstanceState.getBoolean(AUTOCACHE_KEY, false);
            inheritCache = savedInstanceState.getBoolean(INHERITCACHE_KEY, false);
            title = savedInstanceState.getCharSequence(TITLE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The result goes to the target's onActivityResult with the request code from
     * setTargetFragment, which is 32 when showAsTab set it. The flag is cleared even when there is
     * no target, so the result is then dropped.
     */
    @Override
    public void onPause() {
        if (pendingResult) {
            final Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), resultCode, resultIntent);
            }
            pendingResult = false;
        }
        super.onPause();
    }

    /**
     * A title that has been set wins; otherwise the title comes from getDefaultTitle, which
     * returns null unless a subclass overrides it.
     */
    @Override
    public final CharSequence getTitleText() {
        return title != null ? title : getDefaultTitle();
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment marked finished while isResumed() was false reaches popBackStack() here instead of refreshing
        // its title.
        if (finished) {
            getParentFragmentManager().popBackStack();
        } else {
            setTitleText(getTitleText());
        }
    }

    /**
     * Writes the same four values that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(FINISHED_KEY, finished);
        outState.putBoolean(AUTOCACHE_KEY, autocache);
        outState.putBoolean(INHERITCACHE_KEY, inheritCache);
        outState.putCharSequence(TITLE_KEY, title);
    }

    @Override
    public final void addToTransaction(FragmentTransaction transaction, String tag) {
        transaction.replace(R.id.fragment_container, this, tag);
    }

    @Override
    public int showAsTab(final Fragment tab, final String tag) {
        // Only a tab without a target, and only from a fragment without a parent, gets this fragment
        // as its target with 32.
        if (tab.getTargetFragment() == null && getParentFragment() == null) {
            tab.setTargetFragment(this, 32);
        }

        // The return value is whatever the tab host's showAsTab returns.
        return tabHost.showAsTab(tab, tag);
    }

    @Override
    public final CharSequence getTitle() {
        return getTitleText();
    }

    /**
     * Goes through showAsTab, so the target rule there applies to the receiver as well.
     */
    @Override
    public final int showAsTabOf(final Fragment receiver) {
        return showAsTab(receiver, getChildTag());
    }

    @Override
    public final void setTabHost(ChildFragmentHost host) {
        this.tabHost = host;
    }

    /**
     * Called from onAttach after the host is set; an override that skips super also skips the
     * registerMapListener call.
     */
    public void initTabs() {
        EmptyArrays.registerMapListener(this);
    }

    /**
     * Sub classes can call this method to indicate that they returned from the task.
     */
    public void markFinished() {
        finished = true;
        // When isResumed() is false the finished flag is kept and handled in R1.
        if (isResumed())
            getParentFragmentManager().popBackStack();
    }

    /**
     * Resolution order: an existing cache, then a new one if autocache is set, then the target
     * fragment's cache if inheritCache is set and the target is an AbstractTabFragment. The result
     * is stored, so later calls return the same object even if the flags change. Example: page B
     * targets page A, which has autocache, so B gets A's cache; page C targeting B then gets that
     * same cache too.
     */
    public final ObjectCache<? super Object> getCache() {
        if (cache == null) {
            if (autocache) {
                cache = new ObjectCache<>();
            } else if (inheritCache) {
                final Fragment parent = getTargetFragment();
                if (parent instanceof AbstractTabFragment) {
                    cache = ((AbstractTabFragment) parent).getCache();
                }
            }
        }
        return cache;
    }

    /**
     * @return the tag used for child tabs
     */
    public String getChildTag() {
        // For example, tag "main" gives "main.child".
        return getTag() + ".child";
    }

    /**
     * @return the title used when none has been set
     */
    public CharSequence getDefaultTitle() {
        return null;
    }

    /**
     * Creates and attaches an empty Bundle when none exists, so callers can always write arguments
     * into the result.
     */
    public final Bundle getArgumentsOrCreate() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    /**
     * A null title falls back to getTitleText, which is the stored title or the default; the
     * result, possibly still null, goes to the tab host.
     */
    public void setTitleText(CharSequence title) {
        final CharSequence title2;
        if (title == null) {
            title2 = getTitleText();
        } else {
            title2 = title;
        }
        tabHost.onChildTitleChanged(this, title2);
    }

    /**
     * Only an AppCompatActivity with a support action bar is changed; in every other case a
     * warning is logged. Enabling uses the R.dimen.actionbar_elevation dimension, and disabling
     * sets 0.
     */
    public final void setActionbarElevationEnabled(boolean enabled) {
        final FragmentActivity activity = getActivity();

        final ActionBar actionBar;
        if (activity instanceof AppCompatActivity) {
            actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        } else {
            actionBar = null;
        }

        if (actionBar != null) {
            actionBar.setElevation(enabled ? getResources().getDimension(R.dimen.actionbar_elevation) : 0.0F);
        } else {
            Log.w("j72", "setActionbarElevationEnabled: actionbar not found");
        }
    }

    public final void setTitle2(final CharSequence title) {
        this.title = title;
        // The title is always stored but pushed to the tab host only when isResumed() is true; R1
        // refreshes it otherwise.
        if (isResumed())
            setTitleText(title);
    }

    /**
     * The state holds a path overlay and a destination marker when the path has points, and always
     * a start marker. That marker sits at the path start, or at getStop(0)'s geo position for an
     * empty path. It also holds a StopPoint for getStop(-1) when that point has a non-empty id,
     * and is launched through a FragmentTabHolder for the given fragment.
     */
    public final void showRouteMap(TripLeg fareResult, Fragment fragment) {

        ParcelableState routeState = new ParcelableState();
        routeState.reset();
        routeState.addFlags(3);
        FeatureFlags ff = new FeatureFlags();
        ff.state.put("oepnv", Boolean.TRUE);
        routeState.target = ff;

        RouteSegment route = fareResult.getSegment();

        RoutePath path = route.getPath();

        // Use adjusted label text for walking access and egress
        if (route.isWalking()) {
            routeState.label = getActivity().getString(R.string.PersonalTimetable_googlemaps_footroute_headline);
        } else {
            routeState.label = getActivity().getString(R.string.PersonalTimetable_googlemaps_journey_headline);
        }

        GeoPoint firstPoint;

        if (path.getPoints().size() > 0) {
            // The path is drawn in the segment's color at index 0.
            routeState.addChild(new JourneyParcelable(path, route.getColor(0), true, true), false);

            firstPoint = path.getStart();
            {
                GeoPoint geoPoint = path.getEnd();
                int drawableId = route.isWalking() ? R.drawable.ic_point_foot_dest : R.drawable.ic_flag;
                ParcelableStopItem psi = new ParcelableStopItem(geoPoint, drawableId);
                psi.anchorX = 0.5f;
                psi.anchorY = 1f;

                routeState.addChild(psi, false);
            }

        } else {
            firstPoint = fareResult.getStop(0).getPoint().getGeoPosition();
        }

        {
            // This marker is added in both branches; walking segments use foot icons at both ends
            // instead of the place and flag icons.
            int drawableId = route.isWalking() ? R.drawable.ic_point_foot_start : R.drawable.ic_place;
            ParcelableStopItem psi = new ParcelableStopItem(firstPoint, drawableId);
            psi.anchorX = 0.5f;
            psi.anchorY = 1f;
            routeState.addChild(psi, false);
        }

        final LocationPoint sourcePoint = fareResult.getStop(-1).getPoint();
        if (sourcePoint.getPointId() != null && sourcePoint.getPointId().length() > 0) {
            final StopPoint stopPoint = new StopPoint(sourcePoint, false, false);
            routeState.addChild(stopPoint, false);
        }

        StateLauncher.of(routeState).launch(new FragmentTabHolder(fragment));
    }

}
