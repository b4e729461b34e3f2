/*
 * Hosts a ViewPager whose pages come from ProductListPagerAdapter, built from the activity, the
 * child fragment manager and this fragment's arguments. Selecting a page pushes that page's
 * headline to the navigation controller. Starting the fragment removes the action bar elevation.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.rendavia.mticket.BaseCartFragment;

import eos.IdResources;
import eos.LayoutIds;

public class ProductListPagerFragment extends BaseCartFragment {
    public static final String TAG = "ProductListPagerFragment";

    private ViewPager mViewPager;
    private ProductListPagerAdapter mPageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.eos_ms_fragment_productlist_pager, container, false);

        mViewPager = root.findViewById(IdResources.tickeos_productlist_pager);

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        mPageAdapter = new ProductListPagerAdapter(getActivity(), getChildFragmentManager(), getArguments());
        // Keeps one page on each side of the current page alive, so swiping to a neighbour doesn't
        // rebuild it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The headline is read from the adapter at swipe time, so it follows the page
                // actually shown.
                getNavigationController().setHeadline(mPageAdapter.getPageHeadline(position));
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getNavigationController().removeActionBarElevation();
    }

    @Override
    public boolean isAuthenticationRequired() {
        // The product list can be browsed without being logged in.
        return false;
    }
}
