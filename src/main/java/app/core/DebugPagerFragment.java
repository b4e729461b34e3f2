package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Debug screen with a tab strip over a pager. Opening it needs no authentication.
 */
public class DebugPagerFragment extends BaseFragment {
    public static final int PAGE_APPLICATION = 0;

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final void releaseSession() {
        getSession().setTitle(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_information));
        getSession().show();
        getSession().hide();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_fragment_debug_pager, viewGroup, false);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_debug_pager);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_debug_tabstrip);
        TwoPageAdapter twoPageAdapter = new TwoPageAdapter(this);
        // Keeps one page on each side of the current one alive while it is off screen.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(twoPageAdapter);
        // attach the tab strip to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new ActionDispatcher2(6, this));
        // These steps attach the mediator by hand. The adapter must already be set on the pager,
        // otherwise the null check below throws. The attached flag stops a second attach.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.adapter = viewPager2.getAdapter();
        if (mediator.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        // Registers a pager callback that moves the tab indicator as the pages scroll.
        viewPager2.mExternalPageChangeCallbacks.mCallbacks.add(pageChangeCallback);
        // Selecting a tab moves the pager, with smooth scrolling turned on.
        tabLayout.addOnTabSelectedListener(new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager2, true));
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        // Repopulates the tabs whenever the adapter data changes.
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Aligns the tab strip with the page that is current right after the tabs are built.
        tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0.0f, true);
        return inflate;
    }

    @Override
    public final void onPause() {
        getSession().clear();
        // Setting mCalled satisfies the Fragment check that onPause reached its base
        // implementation.
        mCalled = true;
    }
}
