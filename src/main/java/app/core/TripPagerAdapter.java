/*
 * Pages through the children of trips, one detail fragment per position, adding and removing
 * fragments through a single shared transaction. instantiateItem reuses the fragment found under
 * the page tag, or creates and configures a new one. destroyItem queues a removal, and
 * finishUpdate commits everything queued since the last commit. trips and fragmentManager must be
 * set before the pager asks for its count or its pages.
 */
package app.core;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public final class TripPagerAdapter extends PagerAdapter {
    public ContainerNode trips;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;

    /**
     * One tag per container and position, so instantiateItem finds the existing fragment for that
     * page instead of adding a second one.
     */
    public static String pageTag(int containerId, int position) {
        return CommonUtils.concatFields("detailpage:", containerId, ":", position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object objectToDestroy) {
        // Begun lazily, so every add and remove in one update pass goes into the same transaction.
        if (transaction == null) {
            FragmentManager manager = fragmentManager;
            manager.getClass();
            transaction = manager.beginTransaction();
        }

        transaction.remove((androidx.fragment.app.Fragment) objectToDestroy);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction pending = this.transaction;
        // Cleared before the commit, so the next update pass begins a new transaction.
        this.transaction = null;
        if (pending != null) {
            // commitAllowingStateLoss lets the commit go ahead even after the state has been
            // saved, accepting that the change may be lost on restore.
            pending.commitAllowingStateLoss();
        }
    }

    @Override
    public final int getCount() {
        return this.trips.childCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        String tag = pageTag(container.getId(), position);
        FragmentManager manager = this.fragmentManager;
        AbstractTabFragment fragment = (AbstractTabFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (transaction == null) {
                this.transaction = manager.beginTransaction();
            }

            PersonalTimetableDetailFragment detailFragment = new PersonalTimetableDetailFragment();
            fragment = detailFragment;
            detailFragment.setTimetable(trips, false);
            detailFragment.tripIndex = position;
            detailFragment.trip = null;
            if (fragment.isResumed()) {
                detailFragment.populateViews();
            }
            // Fails fast when the position is past the timetable's trip count: for example,
            // position 3 with 3 children throws.
            if (position >= detailFragment.getTimetableAt(-1).childCount()) {
                throw new RuntimeException(TextUtils2.concatStrings("trip index not found: ", position));
            }
            BaseAdapter adapter = detailFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            detailFragment.needsRefresh = false;
            fragment.setHasOptionsMenu(false);
            // Added to the pager's container under the page tag, but nothing happens until
            // finishUpdate commits it.
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View v, Object objectToCheckAgainst) {
        // A page matches a view only when it is a fragment whose root view is that same view, and
        // a null view never matches.
        return v != null && objectToCheckAgainst instanceof androidx.fragment.app.Fragment
                && ((androidx.fragment.app.Fragment) objectToCheckAgainst).getView() == v;
    }

}
