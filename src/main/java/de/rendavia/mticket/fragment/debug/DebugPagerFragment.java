/*
 * Hosts the debug screen as tabs over a ViewPager2. onCreateView inflates the layout, attaches a
 * DebugPagerAdapter, and links a TabLayout through TabLayoutMediator, so each tab is titled by
 * getPageTitle for the same position the adapter uses. The base class's setupNavigation hook sets
 * the headline and hides navigation, and onStop restores the action bar elevation on the way out.
 * No authentication is needed to open it.
 */
package de.rendavia.mticket.fragment.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.TickeosActivity;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

public class DebugPagerFragment extends BaseFragment {
    public static final String TAG = "DebugPagerFragment";

    /**
     * Titles follow the adapter's position mapping, so any change to the page order needs both
     * switches changed together.
     */
    private CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return getString(StringIds.eos_ms_tickeos_tab_log);
            case 2:
                return getString(StringIds.eos_ms_tickeos_tab_debug);
            default:
                return getString(StringIds.eos_ms_tickeos_tab_version);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(LayoutIds.eos_ms_fragment_debug_pager, container, false);
        final ViewPager2 viewPager = view.findViewById(IdResources.tickeos_debug_pager);
        final TabLayout tabLayout = view.findViewById(IdResources.tickeos_debug_tabstrip);
        // The cast requires the hosting activity to be a TickeosActivity; any other host throws
        // ClassCastException here.
        final DebugPagerAdapter mPagerAdapter = new DebugPagerAdapter((TickeosActivity) getActivity());

        // With COUNT at 2 the limit is 1, which keeps the neighbouring page alive, so both pages
        // stay created while the user swipes between them.
        viewPager.setOffscreenPageLimit(DebugPagerAdapter.COUNT -1);
        viewPager.setAdapter(mPagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(getPageTitle(position))).attach();

        return view;
    }

    @Override
    public void onStop() {
        getNavigationController().resetActionBarElevation();
        super.onStop();
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(getString(StringIds.eos_ms_headline_information));
        getNavigationController().hide();
        getNavigationController().hideDivider();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
