/*
 * Shows product pages in a ViewPager and keeps the toolbar title in step with the selected page.
 * Dependencies are injected in onAttach. onCreateView builds a ProductPagerAdapter from the
 * fragment arguments and registers a listener that maps each page type to a title. onStart
 * flattens the toolbar, and the fragment can be opened without authentication.
 */
package app.core;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class ProductListFragment extends BaseFragment3 {

    public ProductPagerAdapter adapter;
    public ViewPager pager;

    @Override
    public void onAttach(Context context) {
        ServiceLocator.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.eos_ms_fragment_productlist_pager, container, false);

        pager = (ViewPager) view.findViewById(R.id.tickeos_productlist_pager);
        adapter = new ProductPagerAdapter(getActivity(), getChildFragmentManager(), getArguments());
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ProductListFragment fragment = ProductListFragment.this;
                BottomNavigationController navigation = fragment.getSession();
                ProductPagerAdapter pagerAdapter = fragment.adapter;
                // position indexes pagerAdapter.pageTypes, so the list must hold one entry per
                // page the adapter shows.
                ProductPageType pageType = pagerAdapter.pageTypes.get(position);
                int ordinal = pageType.ordinal();
                Context context = pagerAdapter.context;
                String title;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Page types with an ordinal other than 0 or 1 end in the exception built
                        // by unsupportedPageType.
                        throw pagerAdapter.unsupportedPageType(pageType);
                    }
                    title = context.getString(2132018339);
                } else {
                    BaseBundle arguments = pagerAdapter.arguments;
                    if (arguments != null) {
                        // The "" default means a missing key yields an empty string, which Gson
                        // parses to null, so the generic fallback title is used.
                        String categoryJson = arguments.getString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", "");
                        if (categoryJson != null) {
                            Category2 category = JsonSupport.gson.fromJson(categoryJson, Category2.class);
                            if (category != null) {
                                // The title is the name of the category parsed from its JSON form
                                // in the arguments.
                                title = category.getName();
                            } else {
                                title = context.getString(2132018346);
                            }
                        } else {
                            title = context.getString(2132018346);
                        }
                    } else {
                        title = context.getString(2132018346);
                    }
                }
                navigation.setToolbarTitle(title);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomNavigationController bottomNav = getSession();
        // Sets the toolbar's elevation to 0 each time the fragment starts.
        bottomNav.activity.getToolbarController().setElevation(0.0F);
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }
}
