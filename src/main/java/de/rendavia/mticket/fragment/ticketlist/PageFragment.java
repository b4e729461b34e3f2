/*
 * Abstract base for one tab page in the ticket list pager. It stores the tab id in the fragment
 * arguments, registers with the parent pager in onCreate and unregisters in onDestroy. It inflates
 * a shared layout with a list and an empty card whose headline comes from the subclass. It also
 * provides helpers for the empty-card text and for the "updated at" line.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.common.ServiceUtils;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiEmptyCard;

import java.util.Calendar;
import java.util.Locale;

public abstract class PageFragment extends Fragment {

    public static final long TIME_INFINITE = -1;

    /**
     * Argument key under which the tab id is stored.
     */
    private static final String ARG_PAGE = StringHelper.concatClassName(TicketListFragment.class, ".PAGE");

    protected TicketListTabId tabId;

    /**
     * Sets the tab to VALID without writing any arguments.
     */
    protected PageFragment() {

        this.tabId = TicketListTabId.VALID;
    }

    /**
     * The argument falls back to VALID when tabId is null, while the field takes tabId exactly as
     * passed.
     */
    protected PageFragment(TicketListTabId tabId) {

        Bundle args = new Bundle();

        if (tabId != null) {

            args.putInt(ARG_PAGE, tabId.toInt());

        } else {

            args.putInt(ARG_PAGE, TicketListTabId.VALID.toInt());
        }

        this.setArguments(args);

        this.tabId = tabId;
    }

    private RecyclerView mListView;

    private EosUiEmptyCard mEmptyView;

    public EosUiEmptyCard getEmptyView() {

        return mEmptyView;
    }

    /**
     * Only the first "%type" is replaced, and any spans on text are kept; for example, "No %type
     * tickets" with type "valid" gives "No valid tickets". If the placeholder is missing, the text
     * is returned unchanged.
     */
    protected final CharSequence getEmptyViewTextForType(CharSequence text, CharSequence type) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        String s = ssb.toString();
        int start = s.indexOf("%type");

        if (start >= 0) {

            int end = start + 5; // length of "%type"

            ssb.replace(start, end, type);
        }

        return ssb;
    }

    protected abstract CharSequence getEmptyViewText();

    public RecyclerView getListView() {

        return mListView;
    }

    /**
     * The parent must be a TicketListPagerFragment, or the cast throws; onCreate and onDestroy
     * both depend on this.
     */
    public TicketListPagerFragment getPagerFragment() {

        return (TicketListPagerFragment) getParentFragment();
    }

    /**
     * Does nothing here.
     */
    public void setLoading(final boolean loading) {

    }

    protected String getUpdatedAtString() {

        // The quantity text forms the first line and the update time the second.
        String prefix = new StringBuilder().append(getQuantityString()).append('\n').toString();

        long lastTicketSyncDate = ServiceUtils.getLastTicketSyncDate(getActivity().getApplicationContext());

        // The stored sync value is converted from the uptime clock to wall-clock time: now + (sync
        // - uptimeNow). With now=1,000,000, uptime 50,000 and sync at 40,000, this gives 990,000,
        // which is ten seconds ago.
        long updateAt = System.currentTimeMillis() + lastTicketSyncDate - SystemClock.uptimeMillis();

        String result;

        // A value of -1, or a converted time that is not positive, shows the "never updated" text.
        if (lastTicketSyncDate != -1L && updateAt > 0) {

            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(updateAt);

            // Formats the time as two-digit day and month, a four-digit year, and hours:minutes in
            // 24-hour form, in the default locale.
            result = prefix + getActivity().getString(StringIds.eos_ms_tickeos_ticket_list_updated_at,
                    String.format(Locale.getDefault(), "%td.%tm.%tY %tR",
                            cal, cal, cal, cal));

        } else {

            result = new StringBuilder(prefix).append(getActivity().getString(StringIds.eos_ms_tickeos_ticket_list_updated_never)).toString();
        }

        return result;
    }

    public abstract void onTicketChange();

    public abstract long getNextTicketChangeDate();

    protected abstract String getQuantityString();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The parent pager must already be attached at this point.
        getPagerFragment().onPageAdded(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.eos_ms_fragment_ticketlist, container, false);

        mListView = v.findViewById(IdResources.tickeos_ticketlist_listview);
        mEmptyView = v.findViewById(IdResources.tickeos_list_empty);
        mEmptyView.setHeadlineText(getEmptyViewText());

        return v;
    }

    @Override
    public void onDestroy() {

        getPagerFragment().onPageRemoved(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // getListView returns null from here until a new view is created.
        mListView = null;
        super.onDestroyView();
    }
}
