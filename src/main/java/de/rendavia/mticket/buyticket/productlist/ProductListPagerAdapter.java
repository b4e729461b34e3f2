package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.rendavia.mticket.buyticket.favorite.FavoriteListFragment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ListUtils;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;

import eos.StringIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for the ViewPager of the product list
 */

public class ProductListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Maximum number of tabs
     */
    public final static int MAX_PAGE_COUNT = 2;

    /**
     * Logging tag
     */
    private static final String TAG = ProductListPagerAdapter.class.getSimpleName();

    /**
     * Context used for loading strings
     */
    private final Context mContext;

    /**
     * Arguments to pass to new instances product list fragments
     */
    private final Bundle mArgs;

    /**
     * Tabs that are visible in the order they are shown
     */
    private final ArrayList<ProductListTabId> mTabs = new ArrayList<>();

    /**
     * Creates a new pager adapter
     *
     * @param appContext the context used for loading strings
     * @param fm         the Fragment manager to use for creating fragments
     * @param args       the arguments to pass when creating new product list fragments
     */
    public ProductListPagerAdapter(Context appContext, FragmentManager fm, Bundle args) {
        super(fm);

        mContext = appContext;
        mArgs = args;

        // The order of this list is the page order. getPageTabId, getTabPosition and every
        // position-based method depend on it.
        mTabs.add(ProductListTabId.PRODUCTS);
        mTabs.add(ProductListTabId.FAVORITES);
    }

    /**
     * Returns the string for the provided resource id in UPPER CASE
     *
     * @param stringResourceId the string resource id to load translation and convert to UPPER CASE
     */
    private String getTitleString(int stringResourceId) {
        // A fixed locale keeps upper-casing independent of the device locale. Under a Turkish
        // locale, for example, "i" would become a dotted capital.
        return mContext.getString(stringResourceId).toUpperCase(Locale.GERMANY);
    }

    /**
     * Returns an exception for the case an invalid tab was passed.
     *
     * @param tab the invalid tab that was passed
     */
    private IllegalStateException invalidTab(ProductListTabId tab) {
        // The message lists the rejected tab, the tabs in use, the tabs this adapter handles and
        // all enum values, to show which of them differ.
        final String message = "tab=" + tabIdentityString(tab) + " tabs=" + tabsToString(mTabs)
                + " known=" + tabsToString(ListUtils.unmodifiable(
                ProductListTabId.PRODUCTS,
                ProductListTabId.FAVORITES
        )) + " enumValues=" + tabsToString(Arrays.asList(ProductListTabId.values()));
        return new IllegalStateException(message);
    }

    /**
     * Build a debug string for the passed tab
     */
    private static String tabIdentityString(ProductListTabId tab) {
        if (tab == null) {
            return "null";
        }

        final StringBuilder buffer = new StringBuilder();
        // The identity hash code tells apart two tab objects that print the same name and number.
        buffer.append("Tab@").append(System.identityHashCode(tab)).append("{").append(tab);
        buffer.append("(").append(tab.toInt());
        buffer.append(")}");
        return buffer.toString();
    }

    /**
     * Build a debug string for the passed tabs list
     */
    private static String tabsToString(List<ProductListTabId> tabs) {
        final StringBuilder buf = new StringBuilder("[");
        for (final ProductListTabId tab : tabs) {
            // A length above 1 means an entry was already appended after the opening bracket, so a
            // separator is needed.
            if (buf.length() > 1) {
                buf.append(", ");
            }
            buf.append(tabIdentityString(tab));
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Returns the number of pages of this PagerAdapter.
     */
    @Override
    public int getCount() {
        return mTabs.size();
    }

    /**
     * Returns the fragment that belongs to the provided fragment page.
     *
     * @param position the current page position in the pager
     */
    @Override
    public Fragment getItem(final int position) {
        // A position outside 0 to getCount() - 1 makes the list throw IndexOutOfBoundsException.
        final ProductListTabId tab = mTabs.get(position);

        switch (tab) {
            // Select the fragment for this page
            case PRODUCTS:
                Fragment productListFragment=new ProductListFragment();
                // Every product list fragment created here gets the same Bundle instance, not a
                // copy.
                productListFragment.setArguments(mArgs);
                return productListFragment;

            case FAVORITES:
                return new FavoriteListFragment();

            default:
                throw invalidTab(tab);
        }
    }

    /**
     * Returns the headline text which will be shown at the navigation bar while fragment is in
     * front.
     *
     * @param position the current page position in the pager
     */
    public CharSequence getPageHeadline(int position) {
        final ProductListTabId tab = mTabs.get(position);
        switch (tab) {
            case PRODUCTS:
                if (mArgs != null) {
                    // A missing key yields "", for which Gson returns null. The headline then
                    // falls back to the generic product headline.
                    final String productCategoryJson = mArgs.getString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", "");
                    if (productCategoryJson != null) {
                        Category category = GsonUtils.getGson().fromJson(productCategoryJson, Category.class);
                        if(category != null) {
                            return category.getName();
                        }
                    }
                }
                return getTitleString(StringIds.eos_ms_headline_product);

            case FAVORITES:
                return getTitleString(StringIds.eos_ms_headline_favorites);

            default:
                throw invalidTab(tab);
        }
    }

    /**
     * @param position the index of the page to get the tab id for
     * @return the tab id for the page with the specified index
     */
    public ProductListTabId getPageTabId(int position) {
        return mTabs.get(position);
    }

    /**
     * @param tabId the tab id to find the position for
     * @return the index of the requested tab id or -1 if the requested tab can't be found
     */
    public int getTabPosition(ProductListTabId tabId) {
        // Uses equals on the enum, so only tabs present in mTabs are found.
        return mTabs.indexOf(tabId);
    }

    /**
     * Returns the title text which will be shown in the tab bar.
     *
     * @param position the current page position in the pager
     */
    @Override
    public CharSequence getPageTitle(int position) {
        final ProductListTabId tab = mTabs.get(position);
        switch (tab) {
            case PRODUCTS:
                return getTitleString(StringIds.eos_ms_tab_name_products);

            case FAVORITES:
                return getTitleString(StringIds.eos_ms_tab_name_favorites);

            default:
                throw invalidTab(tab);
        }
    }

}
