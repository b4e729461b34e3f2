/*
 * Base fragment for one page of the ticket list, inflating a recycler view and an empty card
 * headed by the page title. It adds itself to the parent TicketListFragment3's childFragments on
 * create and removes itself on destroy, so it must be hosted by that parent. The page's validity
 * state defaults to VALID. The other constructor takes it as an argument and also stores its value
 * in the arguments under pageKey.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiEmptyCard;

public abstract class TicketListFragment extends androidx.fragment.app.Fragment {

    /**
     * Argument key, named after TicketListFragment2's class, under which the page state's value is
     * stored.
     */
    public static final String pageKey = TicketListFragment2.class.getName() + ".PAGE";
    public EosUiEmptyCard emptyCard;
    public RecyclerView recyclerView;
    public ValidityState state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TicketListFragment3) getParentFragment()).childFragments.add(this);
    }

    public abstract String getSubtitle();

    public abstract CharSequence getTitle();

    public abstract long getTicketId();

    public TicketListFragment() {
        state = ValidityState.VALID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eos_ms_fragment_ticketlist, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.tickeos_ticketlist_listview);
        this.emptyCard = (EosUiEmptyCard) view.findViewById(R.id.tickeos_list_empty);
        this.emptyCard.setHeadlineText(getTitle());
        return view;
    }

    public TicketListFragment(ValidityState state) {
        Bundle args = new Bundle();
        args.putInt(pageKey, state.value);
        this.setArguments(args);
        this.state = state;
    }

    public abstract void reload();

    @Override
    public final void onDestroy() {
        ((TicketListFragment3) getParentFragment()).childFragments.remove(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only recyclerView is cleared when the view goes; emptyCard keeps its reference until
        // onCreateView replaces it.
        this.recyclerView = null;
        super.onDestroyView();
    }
}
