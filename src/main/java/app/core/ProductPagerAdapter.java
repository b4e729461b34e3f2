/*
 * Supplies a pager with two pages, a product list and a favorites list, together with their tab
 * titles. The constructor fills pageTypes. getCount, getItem and getPageTitle all read that list
 * by position, so it alone sets the page count, the order and which fragment and title each
 * position gets. A position outside the list fails in ArrayList.get with an
 * IndexOutOfBoundsException.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Pages of the product list: the products of the category in the arguments, then the favorites.
 */
public final class ProductPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final Bundle arguments;
    public final ArrayList<ProductPageType> pageTypes = new ArrayList<>();

    public ProductPagerAdapter(Context context, FragmentManager fm, Bundle arguments) {
        super(fm);
        this.context = context;
        this.arguments = arguments;
        // The order of this list is the page order.
        pageTypes.add(ProductPageType.PRODUCTS);
        pageTypes.add(ProductPageType.FAVORITES);
    }

    /**
     * Builds the error but does not throw it. The message holds the type, the configured list and
     * all enum values, so any mismatch between them shows in the log.
     */
    public IllegalStateException unsupportedPageType(ProductPageType pageType) {
        return new IllegalStateException("pageType=" + pageType + " pageTypes=" + pageTypes
                + " enumValues=" + Arrays.toString(ProductPageType.values()));
    }

    @Override
    public int getCount() {
        return pageTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        ProductPageType pageType = pageTypes.get(position);
        switch (pageType) {
            case PRODUCTS:
                // Every product list gets the same arguments, with the category to show.
                Fragment productList = new ProductListFragment2();
                productList.setArguments(arguments);
                return productList;
            case FAVORITES:
                return new FavoriteListFragment();
            default:
                throw unsupportedPageType(pageType);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ProductPageType pageType = pageTypes.get(position);
        switch (pageType) {
            case PRODUCTS:
                // Titles are upper-cased with German case rules, whatever the device locale is.
                return context.getString(R.string.eos_ms_tab_name_products).toUpperCase(Locale.GERMANY);
            case FAVORITES:
                return context.getString(R.string.eos_ms_tab_name_favorites).toUpperCase(Locale.GERMANY);
            default:
                throw unsupportedPageType(pageType);
        }
    }
}
