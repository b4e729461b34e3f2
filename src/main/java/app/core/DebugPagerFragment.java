/*
 * Shows a tabbed pager screen that does not require authentication. It inflates a layout holding a
 * ViewPager2 and a TabLayout, fills the pager from TwoPageAdapter and links tabs to pages with a
 * TabLayoutMediator. The session toolbar is set up in releaseSession, and its elevation is
 * refreshed on pause.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class DebugPagerFragment extends BaseFragment {
    public static final int PAGE_APPLICATION = 0;

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final void releaseSession() {
        // Sets the information headline as the toolbar title and hides the navigation and the
        // divider for this screen.
        getSession().setToolbarTitle(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_information));
        getSession().hideNavigation();
        getSession().hideDivider();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_fragment_debug_pager, viewGroup, false);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_debug_pager);
        TabLayout tabLayout = (TabLayout) inflate.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tickeos_debug_tabstrip);
        TwoPageAdapter twoPageAdapter = new TwoPageAdapter(this);
        // Keeps one page on each side of the current one created, so switching to a neighbouring
        // tab does not rebuild it.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(twoPageAdapter);
        // attach the tab strip to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new ActionDispatcher2(6, this));
        // attach requires the pager to already have an adapter, which is why it comes after
        // setAdapter; it then creates one tab per adapter page.
        mediator.attach();
        return inflate;
    }

    @Override
    public final void onPause() {
        getSession().updateToolbarElevation();
        super.onPause();
    }
}
