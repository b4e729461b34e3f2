/*
 * Shows the list of ticket users and lets the user pick one, add one, or edit or delete one
 * through a long-press context menu. An id given at construction is passed to the adapter as the
 * selected id. The adapter reloads on every resume and stops on pause, and a data-set observer
 * keeps the progress bar in step with its loading flag. Tapping a user delivers it under RES_USER
 * and closes the screen. Editing opens an edit fragment, and its OK result is forwarded only when
 * it concerns the preselected user.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.model.ticketuser.TicketUser;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;

public class TicketUserListFragment extends BaseFragment implements TicketUserListAdapter.AdapterCallback {
    /**
     * Request code given to the edit fragment through setTargetFragment, so onActivityResult can
     * recognise that fragment's result.
     */
    private static final int REQUEST_TICKETUSER_EDIT = 24;

    private static final String TAG = "TicketUserListFragment";
    /**
     * Argument key for the preselected user's id. Only the one-argument constructor sets it.
     */
    private static final String ARG_TICKETUSER_ID = StringHelper.concatClassName(TicketUserListFragment.class, ".TICKETUSER_ID");

    /**
     * Extra key under which the tapped or edited TicketUser is delivered to this fragment's
     * caller.
     */
    public static final String RES_USER = StringHelper.concatClassName(TicketUserListFragment.class, ".TICKETUSER");

    private TicketUserListAdapter mAdapter;

    public TicketUserListFragment() {
        super();
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so it stays available when the
     * fragment is recreated.
     */
    public TicketUserListFragment(long selectedTicketUserId) {
        super();
        Bundle args = new Bundle();
        args.putLong(ARG_TICKETUSER_ID, selectedTicketUserId);
        setArguments(args);
    }

    private void deleteTicketUser(TicketUser ticketUser) {
        mAdapter.deleteObject(ticketUser);
    }

    /**
     * The add-item click passes null here, so the same edit fragment handles both new and existing
     * users. Its back-stack tag is this fragment's tag plus ".DETAIL".
     */
    private void showEditFragment(TicketUser ticketUser) {
        TicketUserEditFragment frag = new TicketUserEditFragment(ticketUser);
        frag.setTargetFragment(this, REQUEST_TICKETUSER_EDIT);
        getEosFragmentManager().performFragmentTransaction(frag, getTag() + ".DETAIL");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TICKETUSER_EDIT && resultCode == Activity.RESULT_OK) {
            TicketUser deliverUser = data.getParcelableExtra(TicketUserEditFragment.RES_TICKETUSER);
            // Forwards only an edit of the preselected user, and -1 is the fallback when the key
            // is absent. For example, with preselected id 7, an edited user with id 7 is
            // delivered, while an edit of user 3 only comes back as a refreshed list on resume.
            // Unlike a tap, this does not close the screen.
            if (deliverUser != null && getArguments() != null && deliverUser.getId() == getArguments().getLong(ARG_TICKETUSER_ID, -1)) {
                Intent result = new Intent();
                result.putExtra(RES_USER, deliverUser);
                deliverResult(Activity.RESULT_OK, result);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position comes from the AdapterContextMenuInfo of the ListView registered in
        // onCreateView. The edit item opens the edit fragment, and every other item id deletes the
        // user at that position.
        if (item.getItemId() == IdResources.tickeos_action_edit) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            TicketUser ticketUser = mAdapter.getTicketUserAtPosition(info.position);
            if (ticketUser != null) {
                showEditFragment(ticketUser);
            }
        } else {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            TicketUser ticketUser = mAdapter.getTicketUserAtPosition(info.position);
            if (ticketUser != null) {
                deleteTicketUser(ticketUser);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The menu is inflated only for the ticket-user list and only when the pressed position
        // maps to a TicketUser, so rows without one show no menu.
        if (v.getId() == IdResources.listview_ticket_user) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

            TicketUser ticketUser = mAdapter.getTicketUserAtPosition(info.position);
            if (ticketUser != null) {
                if (getActivity() != null) {
                    getActivity().getMenuInflater().inflate(TickeosMenuIds.eos_ms_tickeos_fragment_ticketuser_context, menu);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_ticketuserlist, container, false);

        ListView ticketUserListView = view.findViewById(IdResources.listview_ticket_user);
        EosUiListItem addUserItem = view.findViewById(IdResources.add_ticket_user);

        mProgressbarHorizontal = view.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = view.findViewById(IdResources.progressbar_text);

        // The adapter outlives the view, so when the view is recreated, for example after
        // returning from the edit fragment, the existing adapter and its data are reused. The
        // observer is registered only when the adapter is first created, so repeated view creation
        // never stacks duplicate observers.
        boolean adapterCreated = mAdapter == null;
        if (adapterCreated) {
            mAdapter = new TicketUserListAdapter(getActivity(), new ArrayList<>());
        }
        if (getArguments() != null) {
            // Reapplied on every view creation, so a reused adapter keeps the preselected id.
            mAdapter.setSelectedId(getArguments().getLong(ARG_TICKETUSER_ID));
        }

        ticketUserListView.setAdapter(mAdapter);
        registerForContextMenu(ticketUserListView);

        if (adapterCreated) {
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Every data change syncs the progress bar with the adapter's loading flag,
                    // which hides it once loading ends.
                    updateProgressBar(mAdapter.isLoading(), "");
                }
            });
        }

        // Set on every view creation, so clicks reach the current fragment instance.
        mAdapter.setListener(this);

        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_tickeos_title_ticketuser);
        addUserItem.setOnClickListener(v -> showEditFragment(null));

        return view;
    }

    @Override
    public void onPause() {
        // Stops a pending reload before the fragment leaves the foreground and hides the bar.
        // onResume starts a fresh reload and shows the bar, so the list refreshes each time the
        // screen returns, including after an edit.
        mAdapter.stopReload();
        updateProgressBar(false, "");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.asyncReload();
        updateProgressBar(true, "");
    }

    @Override
    public void onTicketUserClick(TicketUser deliverUser) {
        Intent result = new Intent();
        result.putExtra(RES_USER, deliverUser);
        deliverResult(Activity.RESULT_OK, result);
        popBackStackOrFinishActivity();
    }

    @Override
    public void onTicketUserLongClick(View v) {
        // Opening the context menu leads through onCreateContextMenu and then
        // onContextItemSelected for the long-pressed row.
        if (getActivity() != null) {
            getActivity().openContextMenu(v);
        }
    }

}
