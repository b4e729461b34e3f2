/*
 * Builds the tab list for a ticket list pager once, in the constructor, and answers every pager
 * query (count, fragment, title, tab id, position) by looking into that list. getItem creates a
 * TicketListFragment for VALID and EXPIRED and a CreditListFragment for CREDIT, while getPageTitle
 * loads an upper-cased string resource for each tab. setPrimaryItem records the view of the
 * fragment now shown so that getCurrentView can hand it out. A tab id outside the three handled
 * values raises an IllegalStateException whose message lists that tab, the configured tabs, the
 * known tabs and all enum values.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.ListUtils;
import de.rendavia.mticket.fragment.credit.CreditListFragment;

import eos.StringIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Adapter, welcher {@code TicketListFragment}s als Items enthält, um diese auf mehreren Tabs-Seiten
 * anzuzeigen
 */
public class TicketListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Equals the number of tabs the constructor adds when the credit tab is present.
     */
    public static final int MAX_PAGE_COUNT = 3;

    private final Context mContext;
    private final ArrayList<TicketListTabId> mTabs;
    private View mCurrentView;

    /**
     * @param context {@code Context} des übergeordneten Moduls.
     * @param fm {@code Fragment}-Manager des übergeordneten Moduls.
     */
    public TicketListPagerAdapter(Context context, FragmentManager fm) {
        // With this behavior only the visible page's fragment is resumed; neighbouring pages that
        // are kept alive stay in the started state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mTabs = new ArrayList<TicketListTabId>();
        mContext = context;

        // The order of adds fixes the positions: with credit, VALID=0, CREDIT=1, EXPIRED=2;
        // without it, EXPIRED moves to 1. The backend feature is checked only here, so the tab set
        // stays fixed for the adapter's lifetime.
        mTabs.add(TicketListTabId.VALID);
        if (BackendManager.getActiveBackend().hasFeatureCustomerCredit()) {
            mTabs.add(TicketListTabId.CREDIT);
        }
        mTabs.add(TicketListTabId.EXPIRED);
    }

    private String getTitleString(int id) {
        // A fixed locale makes the upper-casing independent of the device language.
        return mContext.getString(id).toUpperCase(Locale.GERMANY);
    }

    // Method for better debugging
    private IllegalStateException invalidTab(TicketListTabId tabId) {
        // The message shows each tab as "Tab@<identity hash>{<name>(<toInt>)}" so that a failing
        // value can be compared with the configured, known and declared enum instances.
        return new IllegalStateException("tab" + "=" + tabIdentityString(tabId) +
                " tabs=" + tabsToString(mTabs) +
                " known=" + tabsToString(ListUtils.unmodifiable(TicketListTabId.VALID,
                TicketListTabId.CREDIT, TicketListTabId.EXPIRED)) +
                " enumValues=" + tabsToString(Arrays.asList(TicketListTabId.values())));
    }

    private static String tabIdentityString(TicketListTabId tab) {
        if (tab == null) {
            return "null";
        }
        return "Tab@" + System.identityHashCode(tab) + "{" + tab + "(" + tab.toInt() + ")}";
    }

    private static String tabsToString(List<TicketListTabId> tabs) {
        StringBuilder s = new StringBuilder("[");
        for (TicketListTabId tab : tabs) {
            // A length above 1 means an entry follows the opening bracket, so the separator goes
            // before every entry except the first; an empty list gives "[]".
            if (s.length() > 1) {
                s.append(", ");
            }
            s.append(tabIdentityString(tab));
        }
        s.append("]");
        return s.toString();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    /**
     * @return {@code View} des aktuell angezeigten {@code Fragment}s
     */
    public View getCurrentView() {
        // Null until setPrimaryItem has run, and also null when the primary fragment has no view
        // yet.
        return mCurrentView;
    }

    /**
     * @param position Index der Liste, die gebraucht wird.
     * @return {@code Fragment}, das den Inhalt des Tabs anzeigt.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0..getCount()-1 makes ArrayList.get throw IndexOutOfBoundsException.
        TicketListTabId tabId = mTabs.get(position);
        switch (tabId) {
            case VALID:
            case EXPIRED:
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for this position, so a new instance is right here.
                return new TicketListFragment(tabId);

            case CREDIT:
                return new CreditListFragment(tabId);

            default:
                throw invalidTab(tabId);
        }
    }

    public TicketListTabId getPageTabId(int position) {
        return mTabs.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TicketListTabId tabId = mTabs.get(position);
        switch (tabId) {
            case VALID:
                return getTitleString(StringIds.eos_ms_tab_name_current);

            case EXPIRED:
                return getTitleString(StringIds.eos_ms_tab_name_expired);

            case CREDIT:
                return getTitleString(StringIds.eos_ms_tab_name_credit);

            default:
                throw invalidTab(tabId);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast relies on the object being the Fragment that FragmentPagerAdapter returned from
        // instantiateItem.
        mCurrentView = ((Fragment) object).getView();
    }

    public int getTabPosition(TicketListTabId tabId) {
        // Returns -1 when the tab is not configured, e.g. CREDIT when the backend lacks the
        // customer credit feature.
        return mTabs.indexOf(tabId);
    }
}
